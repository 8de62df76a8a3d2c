package com.galsaro.betcodes.model

import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * predictions holds a JSON array, parsed into Prediction objects by toMixedTips.
 */
@Parcelize
data class MixedTipsModel(
    var title: String? = null,
    var predictions: String? = null,
    @ServerTimestamp
    var timestamp: Date? = null,
) : Parcelable
