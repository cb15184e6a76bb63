// Stand-in for com.bytedance.retrofit2.Call (the maker's HTTP client's call), written from its callers.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Request;

public interface Call<T> extends Cloneable {
    SsResponse<T> execute() throws Exception;

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Request request();

    Call<T> clone();
}
