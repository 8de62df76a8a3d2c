/*
 * Sets the androidId field of a HomeActivity from a string provider. The static create and the
 * constructor only store the provider; injectMembers reads it once per call and passes the value
 * to injectAndroidId, which assigns the field.
 */
package com.galsaro.betcodes.activity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<String> androidIdProvider;

  public HomeActivity_MembersInjector(Provider<String> androidIdProvider) {
    this.androidIdProvider = androidIdProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<String> androidIdProvider) {
    return new HomeActivity_MembersInjector(androidIdProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectAndroidId(instance, androidIdProvider.get());
  }

  @InjectedFieldSignature("com.galsaro.betcodes.activity.HomeActivity.androidId")
  @Named("androidId")
  public static void injectAndroidId(HomeActivity instance, String androidId) {
    // Direct assignment needs the field to be visible from this package.
    instance.androidId = androidId;
  }
}
