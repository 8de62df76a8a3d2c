/*
 * Builds UserViewModel from an androidId string and a UserRepository, each fetched from its
 * provider whenever an instance is requested.
 */
package com.galsaro.betcodes.viewmodels;

import com.galsaro.betcodes.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  /**
   * Any Provider<String> passed in is used as the androidId source; the type alone does not say
   * which string it yields.
   */
  private final Provider<String> androidIdProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(Provider<String> androidIdProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidIdProvider = androidIdProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Reads both providers on every call, so each call yields a new view model with whatever values
   * they return at that moment.
   */
  @Override
  public UserViewModel get() {
    return newInstance(androidIdProvider.get(), userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<String> androidIdProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(androidIdProvider, userRepositoryProvider);
  }

  /**
   * Constructs directly from values the caller already holds.
   */
  public static UserViewModel newInstance(String androidId, UserRepository userRepository) {
    return new UserViewModel(androidId, userRepository);
  }
}
