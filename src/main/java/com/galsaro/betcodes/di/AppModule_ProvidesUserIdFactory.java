/*
 * Produces the user id String by passing a Context to AppModule.providesUserId, and a null result
 * throws. The Context is fetched from the injected provider on each get(). Each factory holds its
 * own provider, so create() builds a new instance rather than sharing one.
 */
package com.galsaro.betcodes.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesUserIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesUserId(contextProvider.get());
  }

  public static AppModule_ProvidesUserIdFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesUserIdFactory(contextProvider);
  }

  public static String providesUserId(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesUserId(context));
  }
}
