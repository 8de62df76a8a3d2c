/*
 * Builds CodeDetailsRepositoryImpl instances for Dagger. get reads a CommentsDao from the stored
 * provider and passes it to newInstance, which calls the constructor; newInstance can also be used
 * on its own with a DAO obtained elsewhere.
 */
package com.galsaro.betcodes.data;

import com.galsaro.betcodes.data.local.dao.CommentsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CodeDetailsRepositoryImpl_Factory implements Factory<CodeDetailsRepositoryImpl> {
  private final Provider<CommentsDao> commentsDaoProvider;

  public CodeDetailsRepositoryImpl_Factory(Provider<CommentsDao> commentsDaoProvider) {
    this.commentsDaoProvider = commentsDaoProvider;
  }

  @Override
  public CodeDetailsRepositoryImpl get() {
    // Each get call builds a new repository; this factory keeps no instance.
    return newInstance(commentsDaoProvider.get());
  }

  public static CodeDetailsRepositoryImpl_Factory create(Provider<CommentsDao> commentsDaoProvider) {
    return new CodeDetailsRepositoryImpl_Factory(commentsDaoProvider);
  }

  public static CodeDetailsRepositoryImpl newInstance(CommentsDao commentsDao) {
    return new CodeDetailsRepositoryImpl(commentsDao);
  }
}
