/*
 * Holds a user's limited and blocked flags, both false by default.
 */
package com.galsaro.betcodes.model

data class UserSettings(
    var limited: Boolean = false,
    var blocked: Boolean = false
)
