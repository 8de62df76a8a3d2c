/*
 * Supplies the CodeDetailsRepository by passing a CommentsDao from the injected provider to
 * RepositoryModule. The DAO is fetched on every get(), and a null repository from the module
 * throws NullPointerException.
 */
package com.galsaro.betcodes.di;

import com.galsaro.betcodes.data.local.dao.CommentsDao;
import com.galsaro.betcodes.domain.repository.CodeDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCommentsRepositoryFactory implements Factory<CodeDetailsRepository> {
  /**
   * Resolved lazily in get(); construction alone touches no DAO.
   */
  private final Provider<CommentsDao> commentsDaoProvider;

  public RepositoryModule_ProvidesCommentsRepositoryFactory(
      Provider<CommentsDao> commentsDaoProvider) {
    this.commentsDaoProvider = commentsDaoProvider;
  }

  @Override
  public CodeDetailsRepository get() {
    return providesCommentsRepository(commentsDaoProvider.get());
  }

  public static RepositoryModule_ProvidesCommentsRepositoryFactory create(
      Provider<CommentsDao> commentsDaoProvider) {
    // Not shared like the factories that take no arguments, since each instance owns its provider.
    return new RepositoryModule_ProvidesCommentsRepositoryFactory(commentsDaoProvider);
  }

  public static CodeDetailsRepository providesCommentsRepository(CommentsDao commentsDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesCommentsRepository(commentsDao));
  }
}
