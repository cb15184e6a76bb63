package app.rpc.network;

import app.rpc.RpcContext;

/**
 * Makes the transport that the rpc caller sends its requests through.
 */
public interface TransportClientFactory {
    TransportClient create(RpcContext context);
}
