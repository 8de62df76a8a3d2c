/*
 * Holds one posted bet code with bookmaker, odds, poster uid, optional links, comment count and
 * post time; @Parcelize generates its Parcelable code.
 */
package com.galsaro.betcodes.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class BetCode(
    var docId: String,
    var code: String,
    var bookmaker: String,
    var odds: String,
    var uid: String,
    var shareLink: String?,
    var baseUrl: String?,
    var commentCount: Int,
    var timePosted: Date,
    var isDateStamp: Boolean = false
): Parcelable
