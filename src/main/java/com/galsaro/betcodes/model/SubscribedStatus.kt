/*
 * Flags for a user's subscription state; firstTime starts true, the others false.
 */
package com.galsaro.betcodes.model

data class SubscribedStatus(
    var isSubscribedPlayStore: Boolean = false,
    var isSubscribedPaystack: Boolean = false,
    var firstTime: Boolean = true,
    var isAcknowledged: Boolean = false
)
