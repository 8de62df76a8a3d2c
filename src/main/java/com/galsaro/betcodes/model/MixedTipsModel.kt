/*
 * Firestore mixed-tips document whose predictions field holds a JSON array, which Gson parses into
 * the domain MixedTips.
 */
package com.galsaro.betcodes.model

import android.os.Parcelable
import com.galsaro.betcodes.domain.model.MixedTips
import com.galsaro.betcodes.domain.model.Prediction
import com.google.firebase.firestore.ServerTimestamp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class MixedTipsModel(
    var title: String? = null,
    var predictions: String? = null,
    @ServerTimestamp
    var timestamp: Date? = null,
) : Parcelable

fun MixedTipsModel.toMixedTips(docId: String): MixedTips {
    // TypeToken keeps the List<Prediction> generic type for Gson at runtime.
    val type = object : TypeToken<List<Prediction>>() {}.type
    val listOfPredictions: List<Prediction> = Gson().fromJson(predictions, type)
    // title must be non-null or !! throws, and a missing timestamp becomes the current time.
    return MixedTips(docId, title!!, listOfPredictions, timestamp ?: Date())
}
