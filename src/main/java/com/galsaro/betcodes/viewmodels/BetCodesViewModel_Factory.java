/*
 * Builds BetCodesViewModel instances from a repository, the remote config and a Context, each
 * pulled from its own provider only when an instance is requested.
 */
package com.galsaro.betcodes.viewmodels;

import android.content.Context;

import com.galsaro.betcodes.domain.repository.BetCodesRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetCodesViewModel_Factory implements Factory<BetCodesViewModel> {
  private final Provider<BetCodesRepository> betCodesRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<Context> contextProvider;

  public BetCodesViewModel_Factory(Provider<BetCodesRepository> betCodesRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Context> contextProvider) {
    this.betCodesRepositoryProvider = betCodesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls all three providers on every call, in constructor order, and returns a fresh view model
   * each time; this class caches nothing, so any reuse comes from the providers.
   */
  @Override
  public BetCodesViewModel get() {
    return newInstance(betCodesRepositoryProvider.get(), remoteConfigProvider.get(), contextProvider.get());
  }

  public static BetCodesViewModel_Factory create(
      Provider<BetCodesRepository> betCodesRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Context> contextProvider) {
    return new BetCodesViewModel_Factory(betCodesRepositoryProvider, remoteConfigProvider, contextProvider);
  }

  /**
   * Skips the providers and takes ready values, so a caller that already holds the dependencies
   * can construct directly.
   */
  public static BetCodesViewModel newInstance(BetCodesRepository betCodesRepository,
      FirebaseRemoteConfig remoteConfig, Context context) {
    return new BetCodesViewModel(betCodesRepository, remoteConfig, context);
  }
}
