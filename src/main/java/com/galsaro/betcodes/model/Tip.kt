/*
 * Firestore record of one match tip. Its timestamp starts at local now, and the server fills it
 * only if it is written as null.
 */
package com.galsaro.betcodes.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Tip(
    var homeTeam: String? = null,
    var awayTeam: String? = null,
    var competition: String? = null,
    var competitionLogo: String? = null,
    var tip: String? = null,
    var bestOdds: String? = null,
    var status: String? = null,
    var gameTime: String? = null
) {

    @ServerTimestamp
    var timestamp: Date? = Date()
}
