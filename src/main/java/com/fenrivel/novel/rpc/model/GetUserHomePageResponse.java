/*
 * Response envelope wrapping a GetUserHomePageData payload with a code, a message and two string
 * identifiers.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserHomePageResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("tt_stable")
    public String tTStable;
    @SerializedName("log_id")
    public String logID;
    public ApiErrorCode code;
    public String message;
    /**
     * Null when the JSON has no data key, and the profile fields are reached through it.
     */
    public GetUserHomePageData data;
}
