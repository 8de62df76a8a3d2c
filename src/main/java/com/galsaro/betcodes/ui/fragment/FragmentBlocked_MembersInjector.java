/*
 * Puts a FirebaseAnalytics instance into FragmentBlocked's firebaseAnalytics field. The provider
 * is held from construction and read once per injectMembers call. The static setter writes the
 * field directly, so the field must be visible to this package.
 */
package com.galsaro.betcodes.ui.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FragmentBlocked_MembersInjector implements MembersInjector<FragmentBlocked> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FragmentBlocked_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<FragmentBlocked> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FragmentBlocked_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(FragmentBlocked instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Usable on its own to set the field without going through a provider.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.FragmentBlocked.firebaseAnalytics")
  public static void injectFirebaseAnalytics(FragmentBlocked instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
