// Stand-in for com.bytedance.retrofit2.Callback (the maker's HTTP client's asynchronous answer), written from its callers.
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
