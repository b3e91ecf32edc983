/*
 * Declares the single method that injects a given CourseFragment.
 */
package com.norletor.newstudy.ui.course;

public interface CourseFragment_GeneratedInjector {
  void injectCourseFragment(CourseFragment courseFragment);
}
