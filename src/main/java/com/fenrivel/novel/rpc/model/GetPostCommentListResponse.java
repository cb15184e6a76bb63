/*
 * Response holding a BookPostComment payload with code, message and log ID; unlike several sibling
 * responses, it has no tt_stable field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostCommentListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    /**
     * Null when the data key is absent, so callers must check it before use.
     */
    public BookPostComment data;
    public String message;
}
