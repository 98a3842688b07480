package com.project.emlenotes.ui.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for ExploreViewModel, one new instance per get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  private final Provider<ExploreRepo> repoProvider;

  public ExploreViewModel_Factory(Provider<ExploreRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ExploreViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static ExploreViewModel_Factory create(Provider<ExploreRepo> repoProvider) {
    return new ExploreViewModel_Factory(repoProvider);
  }

  // Static builder used by generated code with a ready repository.
  public static ExploreViewModel newInstance(ExploreRepo repo) {
    return new ExploreViewModel(repo);
  }
}
