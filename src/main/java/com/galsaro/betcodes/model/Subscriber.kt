/*
 * Firestore subscriber record; startDate defaults to local now and endDate stays null until set.
 */
package com.galsaro.betcodes.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Subscriber(
    var uniqueId: String? = "",
    var amount: Int? = 0,
) {
    @ServerTimestamp
    var startDate: Date? = Date()
    var endDate: Date? = null
}
