/*
 * Each create call returns a new DefaultClient wrapped in a CallTracker; the context argument is
 * not read.
 */
package com.bytedance.rpc.transport;

import app.rpc.RpcContext;
import app.rpc.network.TransportClient;
import app.rpc.network.TransportClientFactory;

import com.bytedance.retrofit2.client.DefaultClient;

import net.renladex.CallTracker;

/**
 * The rpc transport over the app's HTTP client.
 */
public class TTNetTransportClientFactory implements TransportClientFactory {
    @Override
    public TransportClient create(RpcContext context) {
        return new CallTracker(new DefaultClient());
    }
}
