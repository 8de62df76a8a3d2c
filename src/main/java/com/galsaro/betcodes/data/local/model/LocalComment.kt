/*
 * Defines the Room entity for a stored comment and maps it to the domain Comment. The mapping
 * drops id and flagged, and turns timePosted from milliseconds since the epoch into a Date.
 */
package com.galsaro.betcodes.data.local.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galsaro.betcodes.domain.model.Comment
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The primary key is id, not commentId, so inserts conflict on id.
 */
@Parcelize
@Entity(tableName = "comments")
data class LocalComment(
    @PrimaryKey var id: String,
    var betId: String,
    var commentId: String,
    var comment: String,
    var userID: String,
    var betCode: String,
    var timePosted: Long,
    var flagged: Boolean,
) : Parcelable

/**
 * Private, so other code converts rows only through toListOfComments.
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

/**
 * Keeps the same order and size as the input, and an empty list gives an empty list.
 */
fun List<LocalComment>.toListOfComments(): List<Comment> {
    return map { it.toComment() }
}
