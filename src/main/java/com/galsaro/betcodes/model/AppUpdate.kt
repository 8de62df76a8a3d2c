/*
 * Holds app update and advert settings; every field has a default, so a no-argument constructor
 * exists.
 */
package com.galsaro.betcodes.model

data class AppUpdate(
    var versionAllowed: Int = 0,
    var forceUpdate: Boolean = false,
    var showAds: Boolean = false,
    var customAdvert: String = "",
    var advertUrl: String? = null,
    var showCustomAdvert: Boolean = false,
    var showAlternatePayMethod: Boolean = false
)
