/*
 * Supplies UpdateTool objects through Dagger's Factory with no dependencies, so one shared factory
 * serves all callers.
 */
package com.norletor.newstudy.tools;

import dagger.internal.Factory;

public final class UpdateTool_Factory implements Factory<UpdateTool> {
  @Override
  public UpdateTool get() {
    return newInstance();
  }

  public static UpdateTool_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateTool newInstance() {
    return new UpdateTool();
  }

  /**
   * The holder creates the shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final UpdateTool_Factory INSTANCE = new UpdateTool_Factory();
  }
}
