/*
 * Same envelope and JSON keys as MergeAFResponse, but data is typed as Data, so Gson decodes the
 * data object into that class instead of AFData.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MergeAFResponseV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("tt_stable")
    public String tTStable;
    public String message;
    @SerializedName("log_id")
    public String logID;
    public ApiErrorCode code;
    public Data data;
}
