/*
 * Response envelope with tt_stable, message, log id and ApiErrorCode fields and an AFData payload;
 * it differs from MergeAFResponseV2 only in the payload type.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MergeAFResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("tt_stable")
    public String tTStable;
    public String message;
    @SerializedName("log_id")
    public String logID;
    public ApiErrorCode code;
    public AFData data;
}
