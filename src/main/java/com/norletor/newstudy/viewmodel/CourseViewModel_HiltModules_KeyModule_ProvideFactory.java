/*
 * Feeds KeyModule's constant boolean to Dagger through a single shared factory; no state is held,
 * so one instance serves every caller.
 */
package com.norletor.newstudy.viewmodel;

import dagger.internal.Factory;

public final class CourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom defers building INSTANCE until create() first runs, and JVM class
   * initialization makes that happen only once across threads.
   */
  private static final class InstanceHolder {
    private static final CourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
