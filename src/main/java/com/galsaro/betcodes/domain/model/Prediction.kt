package com.galsaro.betcodes.domain.model

import java.util.Date

/**
 * A tip on one game. isDateStamp marks a header row that only carries the day of the rows below it.
 */
data class Prediction(
    var id: String,
    var league: String,
    var game: String,
    var tip: String,
    var odds: String,
    var status: String,
    var timestamp: Date,
    var isDateStamp: Boolean = false
)
