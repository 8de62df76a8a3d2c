/*
 * Builds MainViewModel from an androidId string and the remote config, both supplied by providers.
 */
package com.galsaro.betcodes.viewmodels;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads both providers again and creates a new MainViewModel.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Any Provider<String> passed in becomes the androidId source; the type alone does not limit
   * which string it yields.
   */
  private final Provider<String> androidIdProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public MainViewModel_Factory(Provider<String> androidIdProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.androidIdProvider = androidIdProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(androidIdProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Only stores the providers; nothing is read from them until get() runs.
   */
  public static MainViewModel_Factory create(Provider<String> androidIdProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new MainViewModel_Factory(androidIdProvider, remoteConfigProvider);
  }

  /**
   * Lets a caller holding the values build the view model without any provider.
   */
  public static MainViewModel newInstance(String androidId, FirebaseRemoteConfig remoteConfig) {
    return new MainViewModel(androidId, remoteConfig);
  }
}
