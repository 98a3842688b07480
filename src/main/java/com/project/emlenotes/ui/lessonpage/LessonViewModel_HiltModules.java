package com.project.emlenotes.ui.lessonpage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Generated Hilt modules that register the view model under its class name.
 */
public final class LessonViewModel_HiltModules {
  private LessonViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.project.emlenotes.ui.lessonpage.LessonViewModel")
    public abstract ViewModel binds(LessonViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.project.emlenotes.ui.lessonpage.LessonViewModel";
    }
  }
}
