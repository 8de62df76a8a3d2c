package com.galsaro.betcodes.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * A premium tip, read from Constants.premiumRef and shown by PremiumViewHolder.
 */
data class Premium(
    var league: String? = null,
    var game: String? = null,
    var tip: String? = null,
    var odds: String? = null,
    var status: String? = null
) {
    @ServerTimestamp
    var timestamp: Date? = null
}
