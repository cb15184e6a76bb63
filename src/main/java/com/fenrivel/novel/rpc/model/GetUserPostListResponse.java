/*
 * Response envelope with a GetUserPostListData page, a code, a message and a logID string, but no
 * tt_stable field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserPostListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("log_id")
    public String logID;
    public ApiErrorCode code;
    /**
     * Holds the page, and is null when the key is missing.
     */
    public GetUserPostListData data;
    public String message;
}
