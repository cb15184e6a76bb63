package com.ss.android.mannor.api.capability;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Url;

import z.u.d;

public interface MannorUgenResRequestApi {
    @GET
    <T> Object get(@Url String url, d<? super T> continuation);
}
