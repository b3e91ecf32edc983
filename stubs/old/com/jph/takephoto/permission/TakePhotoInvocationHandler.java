package com.jph.takephoto.permission;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Stand-in for TakePhoto's permission proxy: bind(delegate) returns a proxy that calls the delegate. */
public class TakePhotoInvocationHandler implements InvocationHandler {
    private Object delegate;

    /**
     * The listener is dropped and invoke forwards every call, while the real handler asks the
     * listener to check a method's permissions first.
     */
    public static TakePhotoInvocationHandler of(Object listener) {
        return new TakePhotoInvocationHandler();
    }

    public Object bind(Object target) {
        delegate = target;
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return method.invoke(delegate, args);
    }
}
