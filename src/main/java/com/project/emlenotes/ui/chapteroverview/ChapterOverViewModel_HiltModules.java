package com.project.emlenotes.ui.chapteroverview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register ChapterOverViewModel with the ViewModel factory.
 */
public final class ChapterOverViewModel_HiltModules {
  private ChapterOverViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string from KeyModule; both are the fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.project.emlenotes.ui.chapteroverview.ChapterOverViewModel")
    public abstract ViewModel binds(ChapterOverViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set that Hilt uses to recognise injectable ViewModels.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.project.emlenotes.ui.chapteroverview.ChapterOverViewModel";
    }
  }
}
