/*
 * Tells Hilt to hand out NotificationRepositoryImpl wherever NotificationRepository is injected,
 * within the singleton component, so Hilt must be able to construct the implementation itself.
 */
package com.galsaro.betcodes.di

import com.galsaro.betcodes.repositories.notification.NotificationRepository
import com.galsaro.betcodes.repositories.notification.NotificationRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoriesModule {

    @Binds
    abstract fun bindsNotificationRepository(notificationRepositoryImpl: NotificationRepositoryImpl): NotificationRepository

}
