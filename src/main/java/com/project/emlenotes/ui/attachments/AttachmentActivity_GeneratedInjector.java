package com.project.emlenotes.ui.attachments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AttachmentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AttachmentActivity_GeneratedInjector {
  /**
   * Hilt calls this to inject AttachmentActivity; it has no injected fields, so the call has
   * nothing to set.
   */
  void injectAttachmentActivity(AttachmentActivity attachmentActivity);
}
