package com.galsaro.betcodes.data.local.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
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
