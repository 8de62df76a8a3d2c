package com.galsaro.betcodes.model

import com.galsaro.betcodes.domain.model.Notification
import java.util.Date

/**
 * Null text fields become empty strings. A missing timePosted falls back to the current local
 * time.
 */
fun NotificationModel.toNotification(docId: String): Notification {
    return Notification(
        id = docId,
        title = this.title ?: "",
        body = this.body ?: "",
        type = this.type ?: "",
        timePosted = this.timePosted ?: Date(),
    )
}
