/*
 * Registers MeetViewModel with Hilt through two Dagger modules. Each module puts an entry keyed by
 * the MeetViewModel class into a map via @LazyClassKey.
 */
package com.norletor.newstudy.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MeetViewModel_HiltModules {
  private MeetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MeetViewModel.class)
    public static boolean provide() {
      // Always true; the entry's key, not its value, is what gets used.
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MeetViewModel.class)
    public abstract ViewModel binds(MeetViewModel vm);
  }
}
