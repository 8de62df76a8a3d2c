/*
 * Builds NotificationRepositoryImpl objects for injection: get() pulls a NotificationsDao from the
 * stored provider and passes it to newInstance, which calls the constructor directly. Nothing is
 * cached here, so every get() yields a new repository, though the DAO it receives may be shared
 * depending on the provider.
 */
package com.galsaro.betcodes.repositories.notification;

import com.galsaro.betcodes.data.local.NotificationsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<NotificationsDao> notificationsDaoProvider;

  public NotificationRepositoryImpl_Factory(Provider<NotificationsDao> notificationsDaoProvider) {
    this.notificationsDaoProvider = notificationsDaoProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    return newInstance(notificationsDaoProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<NotificationsDao> notificationsDaoProvider) {
    return new NotificationRepositoryImpl_Factory(notificationsDaoProvider);
  }

  // Lets a caller that already holds a DAO build the repository without a provider.
  public static NotificationRepositoryImpl newInstance(NotificationsDao notificationsDao) {
    return new NotificationRepositoryImpl(notificationsDao);
  }
}
