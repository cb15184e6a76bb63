/*
 * Response envelope for the post-data request: an ApiErrorCode, a message and a log id, with an
 * MGetPostData payload that holds the posts.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MGetPostDataResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public String message;
    @SerializedName("log_id")
    public String logID;
    /**
     * Null when the JSON carries no data key.
     */
    public MGetPostData data;
}
