/*
 * Registers NotificationsViewModel with Dagger multibindings. KeyModule adds its fully qualified
 * class name to a set of strings, and BindsModule puts the view model into a ViewModel map under
 * that same string key.
 */
package com.galsaro.betcodes.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds, or this set entry matches no map key.
      return "com.galsaro.betcodes.viewmodels.NotificationsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galsaro.betcodes.viewmodels.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }
}
