/*
 * Declares multipart POST calls whose target URL is supplied per call. One sends a single part and
 * the other a list of parts, and each emits the result once as a Single<String>.
 */
package com.fenrivel.novel.http;

import okhttp3.MultipartBody;

import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Part;
import com.bytedance.retrofit2.http.Url;

import java.util.List;

import io.reactivex.Single;

public interface IJsbCommonApi {
    @Multipart
    @POST
    Single<String> uploadFile(@Url String str, @Part MultipartBody.Part part);

    @Multipart
    @POST
    Single<String> uploadMultiFile(@Url String str, @Part List<MultipartBody.Part> list);
}
