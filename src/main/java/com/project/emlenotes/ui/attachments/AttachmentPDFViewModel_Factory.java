package com.project.emlenotes.ui.attachments;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the view model from a provided AttachmentRepo, fetching a new repo
 * for each get.
 */
public final class AttachmentPDFViewModel_Factory implements Factory<AttachmentPDFViewModel> {
  private final Provider<AttachmentRepo> repoProvider;

  public AttachmentPDFViewModel_Factory(Provider<AttachmentRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AttachmentPDFViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static AttachmentPDFViewModel_Factory create(Provider<AttachmentRepo> repoProvider) {
    return new AttachmentPDFViewModel_Factory(repoProvider);
  }

  public static AttachmentPDFViewModel newInstance(AttachmentRepo repo) {
    return new AttachmentPDFViewModel(repo);
  }
}
