/*
 * Dynamic proxy handler behind a service interface: each call that is not a default method becomes
 * an RpcRequest handed to the RpcCaller. Method metadata is built once per Method and cached. A
 * callback argument, when the method has one, is pulled out of the arguments. The service's
 * response filters can then take over the call before normal execution.
 */
package app.rpc;

import app.rpc.callback.ResponseCallback;
import app.rpc.callback.ResponseInterceptor;
import app.rpc.util.CollectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RpcInvocationHandler implements InvocationHandler {
    /**
     * Insertion-ordered, one entry per invoked Method, and only touched while holding its own
     * lock.
     */
    public final Map<Method, MethodMeta> methodCache = new LinkedHashMap<>(); public Class<?> serviceInterface;
    public RpcCaller callHandler;
    public ServiceBinding binding;


    public RpcInvocationHandler(Class<?> serviceInterface, RpcCaller callHandler, ServiceBinding binding) {
        this.serviceInterface = serviceInterface;
        this.callHandler = callHandler;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // A default method of the service (another name of one of its calls) runs its own body.
        if (method.isDefault()) {
            try {
                return InvocationHandler.invokeDefault(proxy, method, args);
            } catch (RuntimeException | Error e) {
                // Runtime exceptions and errors pass through unchanged; checked throwables are
                // wrapped.
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
        ServiceBinding serviceBinding = binding;
        MethodMeta methodMeta;
        // Lookup and insert happen under one lock, so concurrent first calls build the metadata
        // only once.
        synchronized (methodCache) {
            methodMeta = methodCache.get(method);
            if (methodMeta == null) {
                methodMeta = new MethodMeta(serviceInterface, method);
                methodCache.put(method, methodMeta);
            }
        }

        // A callback argument is taken out of the argument list
        ResponseCallback callback = null;
        // The callback is taken only when enough arguments were passed, and the rest are copied
        // into an array one shorter. For example, args (a, cb, b) with callbackIndex 1 yield the
        // callback cb and a two-slot array.
        if (methodMeta.callbackIndex >= 0 && args != null && args.length >= methodMeta.paramCount) {
            callback = (ResponseCallback) args[methodMeta.callbackIndex];
            Object[] tmpArgs = new Object[args.length - 1];
            methodMeta.copyArgsSkipping(args, tmpArgs, methodMeta.callbackIndex);
            args = tmpArgs;
        }
        RpcRequest request = new RpcRequest(serviceBinding, methodMeta, args == null ? CollectionUtils.EMPTY_ARRAY : args, callback,
                methodMeta.callbackType
        );

        RpcCaller caller = this.callHandler;

        // With no extensions at all the call fails here, before it reaches the caller.
        if (CollectionUtils.isEmpty(caller.components.getSerializers())) {
            throw new RuntimeException(
                    String.format("did you add any rpc-adapter in your dependence ,no serialize factory found"));
        }

        List<ResponseInterceptor> filters = request.serviceConfig.rpc.filters;

        ReplyAdapter filterResult = null;
        if (filters.size() > 0) {
            Iterator<ResponseInterceptor> iterator = filters.iterator();

            while (iterator.hasNext()) {
                ResponseInterceptor filter = iterator.next();
                // A failing filter is ignored. When several filters return an adapter, the last
                // non-null one is used.
                try {
                    ReplyAdapter result = filter.invoke(request.meta.serviceClass, request);
                    if (result != null) {
                        filterResult = result;
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        if (filterResult == null) {
            return caller.execute(request);
        }
        // The request is prepared first; then the adapter produces the result and receives the
        // caller as its marker.
        caller.prepare(request);
        return filterResult.intercept(caller, request);


    }
}
