/*
 * Provides KeyModule's constant boolean to Dagger through a single shared factory, since the
 * factory has no state.
 */
package com.norletor.newstudy.viewmodel;

import dagger.internal.Factory;

public final class MeetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE lazily on the first create() call, and JVM class
   * initialization makes that happen only once across threads.
   */
  private static final class InstanceHolder {
    private static final MeetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
