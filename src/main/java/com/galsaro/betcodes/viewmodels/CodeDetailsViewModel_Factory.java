/*
 * Builds CodeDetailsViewModel from a CodeDetailsRepository and a CommentsDao, fetching each from
 * its provider when an instance is requested.
 */
package com.galsaro.betcodes.viewmodels;

import com.galsaro.betcodes.data.local.dao.CommentsDao;
import com.galsaro.betcodes.domain.repository.CodeDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeDetailsViewModel_Factory implements Factory<CodeDetailsViewModel> {
  private final Provider<CodeDetailsRepository> codeDetailsRepositoryProvider;

  private final Provider<CommentsDao> commentsDaoProvider;

  public CodeDetailsViewModel_Factory(
      Provider<CodeDetailsRepository> codeDetailsRepositoryProvider,
      Provider<CommentsDao> commentsDaoProvider) {
    this.codeDetailsRepositoryProvider = codeDetailsRepositoryProvider;
    this.commentsDaoProvider = commentsDaoProvider;
  }

  /**
   * Asks both providers again on every call and returns a new view model each time; any reuse
   * comes from the providers' own scoping, not from this class.
   */
  @Override
  public CodeDetailsViewModel get() {
    return newInstance(codeDetailsRepositoryProvider.get(), commentsDaoProvider.get());
  }

  public static CodeDetailsViewModel_Factory create(
      Provider<CodeDetailsRepository> codeDetailsRepositoryProvider,
      Provider<CommentsDao> commentsDaoProvider) {
    return new CodeDetailsViewModel_Factory(codeDetailsRepositoryProvider, commentsDaoProvider);
  }

  /**
   * Constructs directly from values the caller already holds, without touching any provider.
   */
  public static CodeDetailsViewModel newInstance(CodeDetailsRepository codeDetailsRepository,
      CommentsDao commentsDao) {
    return new CodeDetailsViewModel(codeDetailsRepository, commentsDao);
  }
}
