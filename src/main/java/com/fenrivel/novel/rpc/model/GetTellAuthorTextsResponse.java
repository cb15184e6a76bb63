/*
 * Response envelope returning a TellAuthorTextsData payload with its code, message and two string
 * identifiers.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetTellAuthorTextsResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("log_id")
    public String logID;
    /**
     * Without SerializedName, code, message and data are bound to JSON keys equal to their field
     * names under Gson's default policy.
     */
    public ApiErrorCode code;
    public String message;
    public TellAuthorTextsData data;
    @SerializedName("tt_stable")
    public String tTStable;
}
