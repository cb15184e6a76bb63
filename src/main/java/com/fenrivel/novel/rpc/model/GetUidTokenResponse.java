/*
 * Response envelope wrapping a GetUidTokenData payload, so the token is read as data.token once
 * data is checked for null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUidTokenResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("tt_stable")
    public String tTStable;
    public GetUidTokenData data;
    /**
     * code, message and data use their field names as JSON keys.
     */
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    public String message;
}
