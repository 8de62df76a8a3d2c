/*
 * Firestore comment document that converts to a domain Comment or a LocalComment; a missing
 * timestamp becomes the current time.
 */
package com.galsaro.betcodes.model

import com.galsaro.betcodes.data.local.model.LocalComment
import com.galsaro.betcodes.domain.model.Comment
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class CommentModel(
    var comment: String? = null,
    var userID: String? = null,
    var betCode: String? = null
) {
    /**
     * Starts null, so Firestore fills it with server time when the document is written.
     */
    @ServerTimestamp
    var timePosted: Date? = null
}

/**
 * toString turns a null field into the text "null".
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
 * The key is betId, an underscore and the comment text, so "b1" with "hi" gives "b1_hi". The time
 * is stored as epoch milliseconds.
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
