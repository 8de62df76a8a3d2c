/*
 * Hands Dagger the FirebaseRemoteConfig object built by AppModule and rejects a null result. The
 * factory has no fields, so create() always returns the one instance in the nested holder class,
 * which is initialized on first use.
 */
package com.galsaro.betcodes.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig();
  }

  public static AppModule_ProvidesFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig providesFirebaseRemoteConfig() {
    // A null from AppModule raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFirebaseRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesFirebaseRemoteConfigFactory INSTANCE = new AppModule_ProvidesFirebaseRemoteConfigFactory();
  }
}
