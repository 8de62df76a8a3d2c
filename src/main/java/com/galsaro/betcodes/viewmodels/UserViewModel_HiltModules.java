/*
 * Registers UserViewModel with Hilt's ViewModel multibindings: BindsModule puts it into a
 * ViewModel map keyed by its class name, and KeyModule adds that same name to a key set.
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

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galsaro.betcodes.viewmodels.UserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey used in BindsModule so that the key set and the map entry name
      // the same ViewModel.
      return "com.galsaro.betcodes.viewmodels.UserViewModel";
    }
  }
}
