/*
 * Fills FreePredictionsFragment with a FirebaseAnalytics and a FirebaseRemoteConfig instance. Both
 * providers are kept from construction and queried only when injectMembers runs. It sets analytics
 * first and remote config second through two static setters, each of which assigns one field
 * directly and can be used alone.
 */
package com.galsaro.betcodes.ui.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FreePredictionsFragment_MembersInjector implements MembersInjector<FreePredictionsFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Supplies the remoteConfig field; it is not queried until injection.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public FreePredictionsFragment_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<FreePredictionsFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new FreePredictionsFragment_MembersInjector(firebaseAnalyticsProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(FreePredictionsFragment instance) {
    // The steps run in sequence, so if the analytics provider throws, remoteConfig is never
    // assigned.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.FreePredictionsFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(FreePredictionsFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * Writes remoteConfig straight onto the fragment, so the field must be reachable from this
   * package and cannot be private.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.FreePredictionsFragment.remoteConfig")
  public static void injectRemoteConfig(FreePredictionsFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
