/*
 * Client provider that returns a new NetClient on every get call.
 */
package app.net.service;

import app.net.client.NetClient;

import com.bytedance.retrofit2.client.Client;

final public class DefaultClientProvider implements Client.Provider {
    @Override
    public Client get() {
        return new NetClient();
    }
}
