/*
 * Forwards each proxied call to the ProxyHook's onInvoke together with the stored target. A hook
 * of any other MethodHook type throws ClassCastException on the first call.
 */
package app.process.proxy;

import app.process.dispatch.impl.ProxyHook;
import app.process.hook.MethodHook;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyHandler implements InvocationHandler {

    public MethodHook hook;

    public Object target;

    public ProxyHandler(Object target, MethodHook hook) {
        this.target = target;
        this.hook = hook;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        return ((ProxyHook) hook).onInvoke(target, method, args);
    }
}
