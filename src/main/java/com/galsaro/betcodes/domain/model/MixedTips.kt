package com.galsaro.betcodes.domain.model

import java.util.Date

/**
 * A titled group of predictions, shown together with their total odds.
 */
data class MixedTips(
    var id: String,
    var title: String,
    var predictions: List<Prediction>,
    var timestamp: Date
)
