/*
 * Gives Hilt one app-wide Room database and its CommentsDao as singletons. The DAO is taken from
 * that single database instance, so every injected DAO uses the same database.
 */
package com.galsaro.betcodes.di

import android.content.Context

import androidx.room.Room

import com.galsaro.betcodes.data.local.LocalDatabase
import com.galsaro.betcodes.data.local.dao.CommentsDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalDatabaseModule {

    @Singleton
    @Provides
    fun provideLocalDatabase(
        @ApplicationContext context: Context
    ): LocalDatabase {
        // No migrations are added, so fallbackToDestructiveMigration makes Room drop and recreate
        // the tables when the schema version changes, which loses every stored comment.
        return Room.databaseBuilder(
            context,
            LocalDatabase::class.java,
            LocalDatabase.DATABASE_NAME
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideCommentsDao(localDatabase: LocalDatabase): CommentsDao =
        localDatabase.commentsDao()
}
