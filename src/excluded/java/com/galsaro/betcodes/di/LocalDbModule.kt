/*
 * Supplies one app-wide Room database and its notifications DAO to Hilt. The DAO provider takes
 * the database as input, so every DAO comes from that same singleton database.
 */
package com.galsaro.betcodes.di

import android.content.Context

import androidx.room.Room

import com.galsaro.betcodes.data.local.LocalDatabase
import com.galsaro.betcodes.data.local.NotificationsDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalDbModule {
    /**
     * When the schema version changes and no migration exists, the database is dropped and
     * rebuilt, so stored notifications are lost.
     */
    @Provides
    @Singleton
    fun provideLocalDatabase(
        @ApplicationContext context: Context
    ): LocalDatabase = Room.databaseBuilder(
        context,
        LocalDatabase::class.java,
        "sure_bet_codes_db"
    ).fallbackToDestructiveMigration()
        .build()

    @Provides
    @Singleton
    fun provideNewsDao(localDatabase: LocalDatabase): NotificationsDao = localDatabase.notificationsDao()
}
