package app.process.dispatch.impl;

import app.process.hook.MethodHook;

import java.lang.reflect.Method;

/**
 * A hook that takes over the calls made through a dynamic proxy: onInvoke gets the real target,
 * the method and its arguments, and its result is what the proxy call returns.
 */
public abstract class ProxyHook extends MethodHook {

    public abstract Object onInvoke(Object target, Method method, Object[] args) throws Throwable;
}
