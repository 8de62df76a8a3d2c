/*
 * Yields the CommentsDao that LocalDatabaseModule obtains from a LocalDatabase, so the database
 * binding must resolve before the DAO can. get() asks the database provider again on every call;
 * whether that returns the same database depends on how that binding is scoped.
 */
package com.galsaro.betcodes.di;

import com.galsaro.betcodes.data.local.LocalDatabase;
import com.galsaro.betcodes.data.local.dao.CommentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDatabaseModule_ProvideCommentsDaoFactory implements Factory<CommentsDao> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public LocalDatabaseModule_ProvideCommentsDaoFactory(
      Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public CommentsDao get() {
    return provideCommentsDao(localDatabaseProvider.get());
  }

  public static LocalDatabaseModule_ProvideCommentsDaoFactory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new LocalDatabaseModule_ProvideCommentsDaoFactory(localDatabaseProvider);
  }

  public static CommentsDao provideCommentsDao(LocalDatabase localDatabase) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(LocalDatabaseModule.INSTANCE.provideCommentsDao(localDatabase));
  }
}
