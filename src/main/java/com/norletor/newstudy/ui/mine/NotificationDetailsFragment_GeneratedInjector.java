/*
 * Declares the one method that injects a given NotificationDetailsFragment.
 */
package com.norletor.newstudy.ui.mine;

public interface NotificationDetailsFragment_GeneratedInjector {
  void injectNotificationDetailsFragment(
      NotificationDetailsFragment notificationDetailsFragment);
}
