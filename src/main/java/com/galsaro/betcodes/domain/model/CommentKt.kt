package com.galsaro.betcodes.domain.model

import com.galsaro.betcodes.data.local.model.LocalComment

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
