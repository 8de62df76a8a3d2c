/*
 * Declares a single method for injecting members into a MyFirebaseMessagingService.
 */
package com.galsaro.betcodes;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
