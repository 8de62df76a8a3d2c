/*
 * Injects a FirebaseAnalytics instance into MixedTipsFragment's firebaseAnalytics field. The
 * constructor only stores the provider, so nothing is resolved until injectMembers. That call
 * fetches one value and passes it to the static setter, which assigns the field directly.
 */
package com.galsaro.betcodes.ui.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MixedTipsFragment_MembersInjector implements MembersInjector<MixedTipsFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public MixedTipsFragment_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<MixedTipsFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new MixedTipsFragment_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(MixedTipsFragment instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * This is a direct field write, so firebaseAnalytics must be at least package-visible in
   * MixedTipsFragment.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.MixedTipsFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(MixedTipsFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
