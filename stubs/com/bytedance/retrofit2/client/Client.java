// Stand-in for com.bytedance.retrofit2.client.Client (the maker's HTTP client's transport), written from its callers.
package com.bytedance.retrofit2.client;

import java.io.IOException;

public interface Client {
    SsCall newSsCall(Request request) throws IOException;

    /** Supplies the client a Retrofit sends through. */
    interface Provider {
        Client get();
    }
}
