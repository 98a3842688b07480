package com.project.emlenotes.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Registers HomeViewModel in the map that Hilt's ViewModel factory uses, keyed by its fully
     * qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.project.emlenotes.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds the same class name to the key set; it must match the map key above exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.project.emlenotes.ui.home.HomeViewModel";
    }
  }
}
