/*
 * Registers PostBetCodeViewModel for view-model lookup. BindsModule adds it to the map under its
 * class name, and KeyModule adds that same name to the key set.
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

public final class PostBetCodeViewModel_HiltModules {
  private PostBetCodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the KeyModule string; renaming or moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.galsaro.betcodes.viewmodels.PostBetCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PostBetCodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.galsaro.betcodes.viewmodels.PostBetCodeViewModel";
    }
  }
}
