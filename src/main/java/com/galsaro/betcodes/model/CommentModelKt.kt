package com.galsaro.betcodes.model

import com.galsaro.betcodes.data.local.model.LocalComment
import com.galsaro.betcodes.domain.model.Comment
import java.util.Date

/**
 * Null fields become the text "null" through toString(). A missing timePosted becomes the current
 * time.
 */
fun CommentModel.toComment(betId: String, commentId: String): Comment {
    return Comment(
        betId,
        commentId,
        this.comment.toString(),
        this.userID.toString(),
        this.betCode.toString(),
        this.timePosted ?: Date()
    )
}

/**
 * The key joins betId and the comment text, e.g. "b1_hi". The flag starts false.
 */
fun CommentModel.toLocalComment(betId: String, commentId: String): LocalComment {
    return LocalComment(
        betId + "_" + this.comment,
        betId,
        commentId,
        comment.toString(),
        userID.toString(),
        betCode.toString(),
        (timePosted ?: Date()).time,
        false
    )
}
