package com.caltabex.norletor.observer;

/**
 * Told the new identity when UserHelper.saveUserIdentity changes it.
 */
public interface UserIdentityObserver extends IObserver<String> {
}
