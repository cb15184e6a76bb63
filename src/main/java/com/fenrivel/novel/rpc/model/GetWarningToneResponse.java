/*
 * Response envelope holding a WarningToneData payload beside code, message and log_id; the extra
 * tt_stable string lands in tTStable, following the key's casing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetWarningToneResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public WarningToneData data;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("tt_stable")
    public String tTStable;
}
