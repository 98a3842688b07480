package com.project.emlenotes.ui.chapteroverview;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() asks the provider for a repo and builds a new ViewModel.
 */
@SuppressWarnings("unchecked")
public final class ChapterOverViewModel_Factory implements Factory<ChapterOverViewModel> {
  private final Provider<ChapterOverViewRepo> repoProvider;

  public ChapterOverViewModel_Factory(Provider<ChapterOverViewRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChapterOverViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static ChapterOverViewModel_Factory create(Provider<ChapterOverViewRepo> repoProvider) {
    return new ChapterOverViewModel_Factory(repoProvider);
  }

  /**
   * Builds a ViewModel without going through Dagger.
   */
  public static ChapterOverViewModel newInstance(ChapterOverViewRepo repo) {
    return new ChapterOverViewModel(repo);
  }
}
