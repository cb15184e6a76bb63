/*
 * Response envelope with a GetUserCommentReplyListData page, a code, a message and one logID
 * string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserCommentReplyListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * It has no tt_stable field, so Gson ignores that key if the JSON has it.
     */
    @SerializedName("log_id")
    public String logID;
    public ApiErrorCode code;
    public GetUserCommentReplyListData data;
    public String message;
}
