/*
 * Declares the single method that injects a given HomeworkDetailFragment.
 */
package com.norletor.newstudy.ui.course;

public interface HomeworkDetailFragment_GeneratedInjector {
  void injectHomeworkDetailFragment(HomeworkDetailFragment homeworkDetailFragment);
}
