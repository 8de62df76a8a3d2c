/*
 * Supplies UserRepository from RepositoryModule, which takes no inputs; create() returns a shared
 * stateless factory that is created on first use. A null from the module method raises
 * NullPointerException instead of reaching the caller.
 */
package com.galsaro.betcodes.di;

import com.galsaro.betcodes.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  @Override
  public UserRepository get() {
    return providesUserRepository();
  }

  public static RepositoryModule_ProvidesUserRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserRepository providesUserRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesUserRepository());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesUserRepositoryFactory INSTANCE = new RepositoryModule_ProvidesUserRepositoryFactory();
  }
}
