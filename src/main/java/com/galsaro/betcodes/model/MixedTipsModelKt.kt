package com.galsaro.betcodes.model

import com.galsaro.betcodes.domain.model.MixedTips
import com.galsaro.betcodes.domain.model.Prediction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * Throws if title is null. A missing timestamp becomes the current time.
 */
fun MixedTipsModel.toMixedTips(docId: String): MixedTips {
    // TypeToken keeps the List<Prediction> element type that erasure would drop.
    val typeToken = object : TypeToken<List<Prediction>>() {}.type
    val listOfPredictions: List<Prediction> = Gson().fromJson(predictions, typeToken)
    return MixedTips(docId, title!!, listOfPredictions, timestamp ?: Date())
}
