/*
 * Titled image tip whose timestamp defaults to the time it is built.
 */
package com.galsaro.betcodes.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class ImageTip(
    var title: String? = null,
    var image: String? = null,
    @ServerTimestamp
    var timestamp: Date = Date(),
)
