/*
 * Declares the one method that injects a given HomeworkCommitFragment.
 */
package com.norletor.newstudy.ui.course;

public interface HomeworkCommitFragment_GeneratedInjector {
  void injectHomeworkCommitFragment(HomeworkCommitFragment homeworkCommitFragment);
}
