// Stand-in for com.bytedance.retrofit2.intercept.Interceptor (the maker's HTTP client's interceptor), written from its callers.
package com.bytedance.retrofit2.intercept;

import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

public interface Interceptor {
    SsResponse<?> intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();

        SsResponse<?> proceed(Request request) throws Exception;

        RetrofitMetrics metrics();
    }
}
