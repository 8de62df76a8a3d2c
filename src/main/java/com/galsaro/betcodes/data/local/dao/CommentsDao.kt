package com.galsaro.betcodes.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.galsaro.betcodes.data.local.model.LocalComment

import kotlinx.coroutines.flow.Flow

@Dao
interface CommentsDao {

    /**
     * Unflagged comments are returned unless flagged = true is passed. Rows come oldest first, and
     * the Flow emits again whenever the comments table changes.
     */
    @Query("SELECT * FROM comments WHERE betId = :betId and flagged = :flagged ORDER BY timePosted ASC")
    fun getComments(betId: String, flagged: Boolean = false): Flow<List<LocalComment>>

    @Query("SELECT * FROM comments WHERE id = :id")
    fun getComment(id: String): LiveData<LocalComment>

    /**
     * REPLACE overwrites any existing row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComments(localComments: List<LocalComment>)

    /**
     * IGNORE keeps an existing row with the same id, so a flagged comment stays flagged when the
     * next snapshot inserts it again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertComment(localComment: LocalComment)

    /**
     * Update and delete match rows by primary key id; a missing row is silently ignored.
     */
    @Update
    suspend fun updateComment(localComment: LocalComment)

    @Delete
    suspend fun deleteComment(localComment: LocalComment)

}
