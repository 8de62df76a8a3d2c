/*
 * Builds the LocalDatabase through LocalDatabaseModule from a Context pulled from the provider at
 * each get(). Callers that already hold a Context can use the static provideLocalDatabase and skip
 * the factory. Both paths throw NullPointerException if the module returns null.
 */
package com.galsaro.betcodes.di;

import android.content.Context;

import com.galsaro.betcodes.data.local.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDatabaseModule_ProvideLocalDatabaseFactory implements Factory<LocalDatabase> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider only; no Context is requested until get().
   */
  public LocalDatabaseModule_ProvideLocalDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDatabase get() {
    return provideLocalDatabase(contextProvider.get());
  }

  public static LocalDatabaseModule_ProvideLocalDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new LocalDatabaseModule_ProvideLocalDatabaseFactory(contextProvider);
  }

  public static LocalDatabase provideLocalDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(LocalDatabaseModule.INSTANCE.provideLocalDatabase(context));
  }
}
