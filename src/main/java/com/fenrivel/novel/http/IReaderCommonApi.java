/*
 * Declares one POST that sends a TypedOutput body to a fixed picture-upload path with an integer
 * scene query. It emits a DataResult<String> once through a Single.
 */
package com.fenrivel.novel.http;

import app.network2.DataResult;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.mime.TypedOutput;

import io.reactivex.Single;

public interface IReaderCommonApi {
    @POST("/i18n_novel/userapi/upload_picture/v:version/")
    Single<DataResult<String>> uploadPicture2(@Body TypedOutput typedOutput, @Query("scene") int scene);
}
