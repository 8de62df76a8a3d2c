/*
 * Registers BetCodesViewModel for view-model lookup. BindsModule puts it into a map under its
 * fully qualified class name, and KeyModule adds that same name to a string set.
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

public final class BetCodesViewModel_HiltModules {
  private BetCodesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule returns exactly, so renaming or moving the class
     * means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.galsaro.betcodes.viewmodels.BetCodesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BetCodesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.galsaro.betcodes.viewmodels.BetCodesViewModel";
    }
  }
}
