/*
 * Holds a user's block and limit flags, last-online time, optional name and blocked user ids.
 */
package com.galsaro.betcodes.domain.model

import java.util.Date

data class User(
    var id: String,
    var isBlocked: Boolean,
    var isLimited: Boolean,
    var blockedPermanently: Boolean,
    val lastOnline: Date,
    var userName: String? = null,
    var blockedUsers: List<String> = emptyList()
)
