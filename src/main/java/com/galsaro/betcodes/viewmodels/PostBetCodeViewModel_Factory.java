/*
 * Builds PostBetCodeViewModel from the remote config alone, fetched from its provider each time an
 * instance is requested.
 */
package com.galsaro.betcodes.viewmodels;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBetCodeViewModel_Factory implements Factory<PostBetCodeViewModel> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public PostBetCodeViewModel_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Reads the provider on every call and returns a new view model each time.
   */
  @Override
  public PostBetCodeViewModel get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static PostBetCodeViewModel_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new PostBetCodeViewModel_Factory(remoteConfigProvider);
  }

  /**
   * Builds directly from a remote config the caller already has.
   */
  public static PostBetCodeViewModel newInstance(FirebaseRemoteConfig remoteConfig) {
    return new PostBetCodeViewModel(remoteConfig);
  }
}
