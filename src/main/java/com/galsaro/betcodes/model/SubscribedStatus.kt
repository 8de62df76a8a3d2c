package com.galsaro.betcodes.model

/**
 * Every flag has a default, so the class can be built with no arguments.
 */
data class SubscribedStatus(
    var playstore: Boolean = false,
    var paystack: Boolean = false,
    var firstTime: Boolean = true
)
