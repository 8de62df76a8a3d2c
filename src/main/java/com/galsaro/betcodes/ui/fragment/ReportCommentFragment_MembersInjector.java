/*
 * Writes the androidId String into a ReportCommentFragment. The provider passed to create() is
 * kept and only consulted during injectMembers, which forwards the fetched value to
 * injectAndroidId. That static method assigns the field directly, so the field must not be
 * private.
 */
package com.galsaro.betcodes.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class ReportCommentFragment_MembersInjector implements MembersInjector<ReportCommentFragment> {
  private final Provider<String> androidIdProvider;

  public ReportCommentFragment_MembersInjector(Provider<String> androidIdProvider) {
    this.androidIdProvider = androidIdProvider;
  }

  public static MembersInjector<ReportCommentFragment> create(
      Provider<String> androidIdProvider) {
    return new ReportCommentFragment_MembersInjector(androidIdProvider);
  }

  @Override
  public void injectMembers(ReportCommentFragment instance) {
    injectAndroidId(instance, androidIdProvider.get());
  }

  /**
   * Named androidId, so the String comes only from that qualified binding.
   */
  @InjectedFieldSignature("com.galsaro.betcodes.ui.fragment.ReportCommentFragment.androidId")
  @Named("androidId")
  public static void injectAndroidId(ReportCommentFragment instance, String androidId) {
    instance.androidId = androidId;
  }
}
