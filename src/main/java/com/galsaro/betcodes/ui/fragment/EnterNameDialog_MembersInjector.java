/*
 * Gives an EnterNameDialog its androidId String. The provider is stored at construction but
 * queried only inside injectMembers. Each call fetches a value again and hands it to the static
 * setter that writes the field.
 */
package com.galsaro.betcodes.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class EnterNameDialog_MembersInjector implements MembersInjector<EnterNameDialog> {
  private final Provider<String> androidIdProvider;

  public EnterNameDialog_MembersInjector(Provider<String> androidIdProvider) {
    this.androidIdProvider = androidIdProvider;
  }

  public static MembersInjector<EnterNameDialog> create(Provider<String> androidIdProvider) {
    return new EnterNameDialog_MembersInjector(androidIdProvider);
  }

  @Override
  public void injectMembers(EnterNameDialog instance) {
    injectAndroidId(instance, androidIdProvider.get());
  }

  /**
   * Qualified by the name androidId, so an unqualified String binding is not used.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.EnterNameDialog.androidId")
  @Named("androidId")
  public static void injectAndroidId(EnterNameDialog instance, String androidId) {
    instance.androidId = androidId;
  }
}
