/*
 * Exposes the CodeDetailsViewModel key string through a single lazily created factory.
 */
package com.galsaro.betcodes.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CodeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check throws on a null module result, which cannot happen because the module returns
   * a literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CodeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom defers creating INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final CodeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
