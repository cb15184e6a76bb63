/*
 * Binds a service class to its rpc context. Its interceptors are the context's general ones
 * followed by those registered for that class, held in a read-only list, and it gets a new
 * RpcOptions for the context.
 */
package app.rpc;

import app.rpc.interceptor.RequestInterceptor;
import app.rpc.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceBinding {
    public final RpcContext rpc;
    public final List<RequestInterceptor> interceptors;
    public final RpcOptions methodParams;

    public ServiceBinding(RpcContext context, Class<?> c) {
        this.rpc = context;
        this.methodParams = new RpcOptions(context);
        List<RequestInterceptor> interceptors = new ArrayList<>(context.requestInterceptors);
        interceptors.addAll(CollectionUtils.copyList(context.adaptersByType.get(c)));
        this.interceptors = Collections.unmodifiableList(interceptors);
    }

}
