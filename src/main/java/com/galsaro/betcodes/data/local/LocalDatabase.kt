/*
 * Declares the Room database that holds the comments table at schema version 2 and exposes its
 * comments DAO.
 */
package com.galsaro.betcodes.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

import com.galsaro.betcodes.data.local.dao.CommentsDao
import com.galsaro.betcodes.data.local.model.LocalComment

@Database(
    entities = [LocalComment::class],
    version = 2,
    exportSchema = false
)
abstract class LocalDatabase : RoomDatabase() {

    abstract fun commentsDao(): CommentsDao

    companion object {
        /**
         * File name that LocalDatabaseModule passes to Room.databaseBuilder when it creates the
         * single database instance.
         */
        const val DATABASE_NAME = "sure_bet_codes_db"
    }
}
