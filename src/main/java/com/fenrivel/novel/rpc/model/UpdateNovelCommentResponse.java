/*
 * Result of a comment update: an ApiErrorCode and message, the PostComment in data, and the log_id
 * and tt_stable strings. Gson leaves data null when its key is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNovelCommentResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public String message;
    public PostComment data;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
}
