/*
 * Supplies a LocalDatabase for injection: each get() fetches a Context from the stored provider
 * and passes it to the static provideLocalDatabase, which asks LocalDbModule.INSTANCE to build the
 * database. The constructor and create only store the provider, so no Context is resolved until
 * get() runs.
 */
package com.galsaro.betcodes.di;

import android.content.Context;

import com.galsaro.betcodes.data.local.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalDbModule_ProvideLocalDatabaseFactory implements Factory<LocalDatabase> {
  private final Provider<Context> contextProvider;

  public LocalDbModule_ProvideLocalDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDatabase get() {
    return provideLocalDatabase(contextProvider.get());
  }

  public static LocalDbModule_ProvideLocalDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new LocalDbModule_ProvideLocalDatabaseFactory(contextProvider);
  }

  public static LocalDatabase provideLocalDatabase(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // database.
    return Preconditions.checkNotNullFromProvides(LocalDbModule.INSTANCE.provideLocalDatabase(context));
  }
}
