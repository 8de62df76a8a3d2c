/*
 * Sets CodeDetailFragment2's androidId field from a String provider. injectMembers requests the
 * value at injection time and passes it to the static setter. The setter assigns the field
 * directly, so the field must not be private.
 */
package com.galsaro.betcodes.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class CodeDetailFragment2_MembersInjector implements MembersInjector<CodeDetailFragment2> {
  private final Provider<String> androidIdProvider;

  public CodeDetailFragment2_MembersInjector(Provider<String> androidIdProvider) {
    this.androidIdProvider = androidIdProvider;
  }

  public static MembersInjector<CodeDetailFragment2> create(Provider<String> androidIdProvider) {
    return new CodeDetailFragment2_MembersInjector(androidIdProvider);
  }

  @Override
  public void injectMembers(CodeDetailFragment2 instance) {
    injectAndroidId(instance, androidIdProvider.get());
  }

  /**
   * The androidId qualifier names which String binding the provider must supply.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.CodeDetailFragment2.androidId")
  @Named("androidId")
  public static void injectAndroidId(CodeDetailFragment2 instance, String androidId) {
    instance.androidId = androidId;
  }
}
