/*
 * Holds a parcelable bet code model and converts it to the domain BetCode by pairing it with a
 * separately supplied id.
 */
package com.galsaro.betcodes.model

import android.os.Parcelable
import com.galsaro.betcodes.domain.model.BetCode
import com.google.firebase.firestore.ServerTimestamp
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class BetCodeModel(
    var code: String? = null,
    var bookmaker: String? = null,
    var odds: String? = null,
    var uid: String? = null,
    var shareLink: String? = null,
    var baseUrl: String? = null,
    var commentCount: Int = 0,
    @ServerTimestamp
    var timePosted: Date? = null
) : Parcelable

/**
 * Throws NullPointerException if code, bookmaker, odds or uid is null; a null timePosted becomes
 * the current time.
 */
fun BetCodeModel.toBetCode(id: String) = BetCode(
    id,
    code!!,
    bookmaker!!,
    odds!!,
    uid!!,
    shareLink,
    baseUrl,
    commentCount,
    timePosted ?: Date()
)
