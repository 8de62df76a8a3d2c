/*
 * Supplies PostBetCodeFragment's androidId from the String provider qualified as androidId.
 * injectMembers queries the provider when it runs, not when the injector is built, and hands the
 * result to the static setter.
 */
package com.galsaro.betcodes.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class PostBetCodeFragment_MembersInjector implements MembersInjector<PostBetCodeFragment> {
  private final Provider<String> androidIdProvider;

  public PostBetCodeFragment_MembersInjector(Provider<String> androidIdProvider) {
    this.androidIdProvider = androidIdProvider;
  }

  public static MembersInjector<PostBetCodeFragment> create(Provider<String> androidIdProvider) {
    return new PostBetCodeFragment_MembersInjector(androidIdProvider);
  }

  @Override
  public void injectMembers(PostBetCodeFragment instance) {
    injectAndroidId(instance, androidIdProvider.get());
  }

  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.PostBetCodeFragment.androidId")
  @Named("androidId")
  public static void injectAndroidId(PostBetCodeFragment instance, String androidId) {
    // This is a plain assignment with no null check, so a null from the provider is stored as is.
    instance.androidId = androidId;
  }
}
