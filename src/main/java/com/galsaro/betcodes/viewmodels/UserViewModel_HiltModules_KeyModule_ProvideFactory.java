/*
 * Hands Dagger the String that UserViewModel_HiltModules.KeyModule.provide() returns, either
 * through get or through the static provide, with one instance kept in a nested holder class.
 */
package com.galsaro.betcodes.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Stateless, so one lazily created instance is shared by all callers.
   */
  public static UserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws rather than let a null from the module reach an injection
    // site.
    return Preconditions.checkNotNullFromProvides(UserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
