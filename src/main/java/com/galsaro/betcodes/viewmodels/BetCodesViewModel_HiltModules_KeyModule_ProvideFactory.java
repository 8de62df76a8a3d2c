/*
 * Supplies the BetCodesViewModel key string through one shared factory instance.
 */
package com.galsaro.betcodes.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetCodesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BetCodesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, which cannot happen here because
   * the module returns a constant literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BetCodesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final BetCodesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BetCodesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
