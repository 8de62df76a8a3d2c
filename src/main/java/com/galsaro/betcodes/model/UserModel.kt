/*
 * Firestore user record whose defaults allow building it without arguments; toUser maps it to the
 * domain User.
 */
package com.galsaro.betcodes.model

import com.galsaro.betcodes.domain.model.User
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class UserModel(
    var id: String? = null,
    var isBlocked: Boolean = false,
    var isLimited: Boolean = false,
    var userName: String? = null,
    var blockedPermanently: Boolean = false,
    var blockedUsers: List<String> = emptyList(),
    var codesToday: Int = 0,
    var codesPerDay: Int = 0,
) {

    /**
     * Firestore sets this to the server's time when it is null on save; the private setter keeps
     * app code from writing it.
     */
    @ServerTimestamp
    var lastOnline: Date? = null
        private set
}

fun UserModel?.toUser() : User? {
    return this?.run {
        // A null id throws here, and a missing lastOnline becomes the current time.
        User(id = id!!,
            isBlocked = isBlocked,
            isLimited = isLimited,
            blockedPermanently = blockedPermanently,
            lastOnline = lastOnline ?: Date(),
            userName = userName, blockedUsers = blockedUsers)
    }
}
