/*
 * Declares the hook that injects dependencies into a given NotificationsFragment instance.
 */
package com.galsaro.betcodes.fragment.notification;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
