/*
 * Supplies the PostBetCodeViewModel key string through one shared factory instance.
 */
package com.galsaro.betcodes.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostBetCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostBetCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check throws only on a null result, and the module returns a constant literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PostBetCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, on first access to the holder class.
   */
  private static final class InstanceHolder {
    private static final PostBetCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostBetCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
