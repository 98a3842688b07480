package com.project.emlenotes.ui.explore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ExploreViewModel.class
)
public final class ExploreViewModel_HiltModules {
  private ExploreViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts this view model in the Hilt map under its class name, the key the Hilt factory uses to
     * find it.
     */
    @Binds
    @IntoMap
    @StringKey("com.project.emlenotes.ui.explore.ExploreViewModel")
    public abstract ViewModel binds(ExploreViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the set of keys Hilt allows for creation.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.project.emlenotes.ui.explore.ExploreViewModel";
    }
  }
}
