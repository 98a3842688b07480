package com.project.emlenotes.ui.lessonpage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generated Dagger factory that gives each get() a new view model.
 */
public final class LessonViewModel_Factory implements Factory<LessonViewModel> {
  private final Provider<LessonRepo> repoProvider;

  public LessonViewModel_Factory(Provider<LessonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LessonViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static LessonViewModel_Factory create(Provider<LessonRepo> repoProvider) {
    return new LessonViewModel_Factory(repoProvider);
  }

  public static LessonViewModel newInstance(LessonRepo repo) {
    return new LessonViewModel(repo);
  }
}
