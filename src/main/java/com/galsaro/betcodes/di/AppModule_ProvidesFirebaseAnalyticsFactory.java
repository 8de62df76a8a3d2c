/*
 * Hands Dagger the FirebaseAnalytics object built by AppModule and rejects a null result. The
 * factory keeps no state, so one shared instance serves every request, created on first use
 * through a nested holder class.
 */
package com.galsaro.betcodes.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics();
  }

  public static AppModule_ProvidesFirebaseAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics providesFirebaseAnalytics() {
    // Throws NullPointerException if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFirebaseAnalytics());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesFirebaseAnalyticsFactory INSTANCE = new AppModule_ProvidesFirebaseAnalyticsFactory();
  }
}
