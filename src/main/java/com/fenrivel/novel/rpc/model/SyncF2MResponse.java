/*
 * Reply with the common status fields and a SyncF2MData payload.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncF2MResponse implements Serializable {

    public ApiErrorCode code;

    public String message;
  @SerializedName("log_id")
    public String logID;
  @SerializedName("tt_stable")
    public String tTStable;

    /**
     * SyncF2MData has no fields, so data decodes to an empty object when present and null when
     * absent.
     */
    public SyncF2MData data;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
