package com.galsaro.betcodes.model

import com.galsaro.betcodes.domain.model.BetCode
import java.util.Date

/**
 * Throws if code, bookmaker, odds or uid is null; a missing timePosted becomes the current time.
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
