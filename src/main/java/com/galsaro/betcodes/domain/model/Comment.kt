package com.galsaro.betcodes.domain.model

import android.os.Parcelable
import com.galsaro.betcodes.data.local.model.LocalComment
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

/**
 * The same text on one bet gives one key, e.g. "b1_nice". The date is stored as epoch
 * milliseconds.
 */
fun Comment.toLocalComment(flagged: Boolean = false): LocalComment = LocalComment(
    betId + "_" + comment, // We make use of the betId and the comment to generate a primary key.
    betId = betId,
    commentId = commentId,
    comment = comment,
    userID = userID,
    betCode = betCode,
    timePosted = timePosted.time,
    flagged = flagged
)
