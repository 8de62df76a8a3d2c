/*
 * Assigns FragmentBlockedPermanently's androidId from the injected String provider. create() and
 * the constructor only store the provider; injectMembers pulls the current value and routes it
 * through injectAndroidId. That method can also be called directly to set the field without a
 * provider.
 */
package com.galsaro.betcodes.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class FragmentBlockedPermanently_MembersInjector implements MembersInjector<FragmentBlockedPermanently> {
  private final Provider<String> androidIdProvider;

  public FragmentBlockedPermanently_MembersInjector(Provider<String> androidIdProvider) {
    this.androidIdProvider = androidIdProvider;
  }

  public static MembersInjector<FragmentBlockedPermanently> create(
      Provider<String> androidIdProvider) {
    return new FragmentBlockedPermanently_MembersInjector(androidIdProvider);
  }

  @Override
  public void injectMembers(FragmentBlockedPermanently instance) {
    injectAndroidId(instance, androidIdProvider.get());
  }

  /**
   * The Named qualifier limits the source to the String bound as androidId.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.FragmentBlockedPermanently.androidId")
  @Named("androidId")
  public static void injectAndroidId(FragmentBlockedPermanently instance, String androidId) {
    instance.androidId = androidId;
  }
}
