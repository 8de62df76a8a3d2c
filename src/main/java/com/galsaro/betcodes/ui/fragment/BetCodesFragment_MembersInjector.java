/*
 * Fills a BetCodesFragment's androidId and firebaseAnalytics fields from two providers.
 * injectMembers reads both providers only when it is called, then delegates to the static
 * per-field setters. Those setters write the fields directly, so the fields must be visible within
 * this package.
 */
package com.galsaro.betcodes.ui.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class BetCodesFragment_MembersInjector implements MembersInjector<BetCodesFragment> {
  private final Provider<String> androidIdProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BetCodesFragment_MembersInjector(Provider<String> androidIdProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.androidIdProvider = androidIdProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BetCodesFragment> create(Provider<String> androidIdProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BetCodesFragment_MembersInjector(androidIdProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(BetCodesFragment instance) {
    // androidId is set before firebaseAnalytics, so a provider that throws leaves the later field
    // unset.
    injectAndroidId(instance, androidIdProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Marks the String as the binding named androidId, keeping it apart from other String bindings.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.BetCodesFragment.androidId")
  @Named("androidId")
  public static void injectAndroidId(BetCodesFragment instance, String androidId) {
    instance.androidId = androidId;
  }

  /**
   * Can be called alone to set only the analytics field without a provider.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.BetCodesFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(BetCodesFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
