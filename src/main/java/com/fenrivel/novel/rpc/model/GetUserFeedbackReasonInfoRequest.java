/*
 * Request for feedback reasons from one FeedbackSource, with the shared common parameter block;
 * both are reference fields, so by Gson's default either one left null is dropped from the JSON.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserFeedbackReasonInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("feedback_source")
    public FeedbackSource feedbackSource;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
