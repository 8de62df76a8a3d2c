package com.galsaro.betcodes.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads androidIdProvider again and creates a new MainViewModel.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<String> androidIdProvider;

  public MainViewModel_Factory(Provider<String> androidIdProvider) {
    this.androidIdProvider = androidIdProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(androidIdProvider.get());
  }

  public static MainViewModel_Factory create(Provider<String> androidIdProvider) {
    return new MainViewModel_Factory(androidIdProvider);
  }

  public static MainViewModel newInstance(String androidId) {
    return new MainViewModel(androidId);
  }
}
