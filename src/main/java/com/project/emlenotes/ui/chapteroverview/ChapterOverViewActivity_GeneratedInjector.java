package com.project.emlenotes.ui.chapteroverview;

/**
 * Hilt member-injection entry point for ChapterOverViewActivity.
 */
public interface ChapterOverViewActivity_GeneratedInjector {
  void injectChapterOverViewActivity(ChapterOverViewActivity chapterOverViewActivity);
}
