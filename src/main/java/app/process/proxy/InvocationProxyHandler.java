/*
 * Dynamic-proxy handler: every call on the proxy goes to the hook's onInvoke with the stored
 * target, method and arguments. The hook must be a ProxyHook, or the cast in invoke throws
 * ClassCastException.
 */
package app.process.proxy;

import app.process.dispatch.impl.ProxyHook;
import app.process.hook.MethodHook;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 动态代理
 * 一句话总结即是，执行被代理类的方法，会转发到 InvocationHandler 接口的 invoke 方法来调用。
 */
public class InvocationProxyHandler implements InvocationHandler {
    
    public MethodHook hook;
    
    public Object target;

    public InvocationProxyHandler(Object target, MethodHook hook) {
        this.target = target;
        this.hook = hook;
    }
    
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        
        return ((ProxyHook) hook).onInvoke(target, method, args);
    }
}
