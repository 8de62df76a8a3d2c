/*
 * Supplies a NotificationsDao for injection by chaining off a LocalDatabase provider: get()
 * resolves the database, then the static provideNewsDao asks LocalDbModule.INSTANCE for the DAO
 * belonging to it. The database is fetched on every get(), so whether repeated calls share one
 * database depends on how that provider is bound.
 */
package com.galsaro.betcodes.di;

import com.galsaro.betcodes.data.local.LocalDatabase;
import com.galsaro.betcodes.data.local.NotificationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalDbModule_ProvideNewsDaoFactory implements Factory<NotificationsDao> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public LocalDbModule_ProvideNewsDaoFactory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public NotificationsDao get() {
    return provideNewsDao(localDatabaseProvider.get());
  }

  public static LocalDbModule_ProvideNewsDaoFactory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new LocalDbModule_ProvideNewsDaoFactory(localDatabaseProvider);
  }

  public static NotificationsDao provideNewsDao(LocalDatabase localDatabase) {
    // A null DAO from the module fails here instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(LocalDbModule.INSTANCE.provideNewsDao(localDatabase));
  }
}
