package com.galsaro.betcodes.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class CommentModel(
    var comment: String? = null,
    var userID: String? = null,
    var betCode: String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it. Firestore fills it
     * on write when null.
     */
    @ServerTimestamp
    var timePosted: Date? = null
}
