package com.galsaro.betcodes.model

import com.galsaro.betcodes.domain.model.Prediction
import java.util.Date

/**
 * Each !! throws if that field is null. For example, "A - B" becomes "A\nvs\nB".
 */
fun PredictionsModel.toPrediction(id: String): Prediction {
    return Prediction(
        id = id,
        league = this.league!!,
        game = this.game!!.replace(" - ", "\nvs\n"),
        tip = this.tip!!,
        odds = this.odds!!,
        status = this.status!!,
        timestamp = this.timestamp ?: Date()
    )
}
