/*
 * A single-method observer that receives the changed value of type T.
 */
package com.caltabex.norletor.observer;

public interface IObserver<T> {
    void onChanged(T t);
}
