/*
 * Sets the androidId field of a MyFirebaseMessagingService from a string provider. injectMembers
 * asks the provider for a value on each call and hands it to the static injectAndroidId, which
 * writes the field directly and can also be called on its own with any string.
 */
package com.galsaro.betcodes;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<String> androidIdProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<String> androidIdProvider) {
    this.androidIdProvider = androidIdProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<String> androidIdProvider) {
    return new MyFirebaseMessagingService_MembersInjector(androidIdProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is read here, at injection time, not when this injector is built.
    injectAndroidId(instance, androidIdProvider.get());
  }

  @InjectedFieldSignature("com.galsaro.betcodes.MyFirebaseMessagingService.androidId")
  @Named("androidId")
  public static void injectAndroidId(MyFirebaseMessagingService instance, String androidId) {
    instance.androidId = androidId;
  }
}
