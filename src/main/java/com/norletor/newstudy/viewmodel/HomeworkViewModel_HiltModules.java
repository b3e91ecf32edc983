/*
 * Registers HomeworkViewModel with Hilt through two Dagger modules. Each module contributes a map
 * entry keyed by the HomeworkViewModel class via @LazyClassKey.
 */
package com.norletor.newstudy.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeworkViewModel_HiltModules {
  private HomeworkViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeworkViewModel.class)
    public static boolean provide() {
      // Constant true: only the key's presence in the map matters.
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeworkViewModel.class)
    public abstract ViewModel binds(HomeworkViewModel vm);
  }
}
