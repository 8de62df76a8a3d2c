/*
 * Holds one notification's title, body, type string and posting time.
 */
package com.galsaro.betcodes.domain.model

import java.util.Date

data class Notification(
    var id: String,
    var title: String,
    var body: String,
    var type: String,
    var timePosted: Date
)
