package com.project.emlenotes.ui.lessonpage;

/**
 * Hilt calls this to fill the activity's injected fields.
 */
public interface LessonPageActivity_GeneratedInjector   {
  void injectLessonPageActivity(LessonPageActivity lessonPageActivity);
}
