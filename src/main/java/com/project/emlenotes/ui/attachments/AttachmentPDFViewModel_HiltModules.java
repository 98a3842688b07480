package com.project.emlenotes.ui.attachments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers AttachmentPDFViewModel in Hilt's view model map under its class name; the map key and
 * the key set entry must use the same string.
 */
public final class AttachmentPDFViewModel_HiltModules {
  private AttachmentPDFViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.project.emlenotes.ui.attachments.AttachmentPDFViewModel")
    public abstract ViewModel binds(AttachmentPDFViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey in BindsModule.
      return "com.project.emlenotes.ui.attachments.AttachmentPDFViewModel";
    }
  }
}
