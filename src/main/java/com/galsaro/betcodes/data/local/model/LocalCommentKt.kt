package com.galsaro.betcodes.data.local.model

import com.galsaro.betcodes.domain.model.Comment

import java.util.Date

/**
 * timePosted is read as epoch milliseconds; id and flagged are not carried into Comment.
 */
private fun LocalComment.toComment(): Comment {
    return Comment(
        betId = betId,
        commentId = commentId,
        comment = comment,
        userID = userID,
        betCode = betCode,
        timePosted = Date(timePosted)
    )
}

fun List<LocalComment>.toListOfComments(): List<Comment> {
    return map { it.toComment() }
}
