// Stand-in for com.bytedance.retrofit2.client.SsCall (one exchange of the maker's HTTP client), written from its callers.
package com.bytedance.retrofit2.client;

import java.io.IOException;

public interface SsCall {
    Response execute() throws IOException;

    void cancel();
}
