/*
 * Declares the one method that performs injection into a LoginActivity.
 */
package com.norletor.newstudy.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
