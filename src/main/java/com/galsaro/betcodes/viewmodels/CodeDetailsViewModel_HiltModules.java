/*
 * Registers CodeDetailsViewModel for view-model lookup. The abstract BindsModule maps it under its
 * class name, and KeyModule contributes that name to the key set.
 */
package com.galsaro.betcodes.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CodeDetailsViewModel_HiltModules {
  private CodeDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string in KeyModule.provide(), so changing one requires changing the
     * other.
     */
    @Binds
    @IntoMap
    @StringKey("com.galsaro.betcodes.viewmodels.CodeDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CodeDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.galsaro.betcodes.viewmodels.CodeDetailsViewModel";
    }
  }
}
