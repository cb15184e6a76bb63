package app.rpc.callback;

import app.rpc.ReplyAdapter;
import app.rpc.RpcRequest;

/**
 * Sees each call before it runs; a non-null adapter takes over the call's result.
 */
public interface ResponseInterceptor {
    ReplyAdapter invoke(Class<?> service, RpcRequest request);
}
