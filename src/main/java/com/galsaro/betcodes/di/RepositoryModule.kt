package com.galsaro.betcodes.di

import com.galsaro.betcodes.data.BetCodesRepositoryImpl
import com.galsaro.betcodes.data.CodeDetailsRepositoryImpl
import com.galsaro.betcodes.data.UserRepositoryImpl
import com.galsaro.betcodes.data.local.dao.CommentsDao
import com.galsaro.betcodes.domain.repository.BetCodesRepository
import com.galsaro.betcodes.domain.repository.CodeDetailsRepository
import com.galsaro.betcodes.domain.repository.UserRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds each domain repository interface to its implementation in the ViewModel component. Only
 * the code-details repository receives the singleton CommentsDao.
 */
@Module
@InstallIn(ViewModelComponent::class)
object RepositoryModule {

    /**
     * There is no scope annotation, so every injection point gets a new instance, even within the
     * same ViewModel.
     */
    @Provides
    fun providesBetCodesRepository(): BetCodesRepository {
        return BetCodesRepositoryImpl()
    }

    /**
     * All instances share the one CommentsDao that LocalDatabaseModule provides as a singleton.
     */
    @Provides
    fun providesCommentsRepository(commentsDao: CommentsDao): CodeDetailsRepository =
        CodeDetailsRepositoryImpl(commentsDao)

    @Provides
    fun providesUserRepository(): UserRepository {
        return UserRepositoryImpl()
    }
}
