/*
 * Sets NoRiskFragment's firebaseAnalytics field from a FirebaseAnalytics provider. Each
 * injectMembers call takes a value from the provider at that moment and delegates to
 * injectFirebaseAnalytics. That static method writes the field and can also be called by itself.
 */
package com.galsaro.betcodes.ui.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NoRiskFragment_MembersInjector implements MembersInjector<NoRiskFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public NoRiskFragment_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Returns a new injector each time, since each one carries its own provider.
   */
  public static MembersInjector<NoRiskFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new NoRiskFragment_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(NoRiskFragment instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.NoRiskFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(NoRiskFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
