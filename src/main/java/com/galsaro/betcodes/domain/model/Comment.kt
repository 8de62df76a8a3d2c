package com.galsaro.betcodes.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code from these properties, so comments can go into Bundles.
 */
@Parcelize
data class Comment(
    var betId: String,
    var commentId: String,
    var comment: String,
    var userID: String,
    var betCode: String,
    var timePosted: Date
): Parcelable
