/*
 * Declares a GET request whose full URL is given per call, with the result delivered through a
 * Kotlin Continuation.
 */
package com.ss.android.mannor.api.capability;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface MannorUgenResRequestApi {
    @GET
    <T> Object get(@Url String url, Continuation<? super T> continuation);
}
