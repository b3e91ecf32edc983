/*
 * Declares the one method that injects a given RoleCourseFragment.
 */
package com.norletor.newstudy.ui.course;

public interface RoleCourseFragment_GeneratedInjector {
  void injectRoleCourseFragment(RoleCourseFragment roleCourseFragment);
}
