/*
 * Bookmaker entry with a position, a name and an optional image.
 */
package com.galsaro.betcodes.model

data class Bookmaker(
    var position: Int,
    var name: String,
    var image: String? = null
)
