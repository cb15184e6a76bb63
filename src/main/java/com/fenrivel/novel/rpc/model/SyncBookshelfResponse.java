/*
 * Reply with only the common status fields, an ApiErrorCode, a message, log_id and tt_stable, and
 * no payload.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncBookshelfResponse implements Serializable {

    /**
     * Null when the reply has no code key.
     */
    public ApiErrorCode code;

    public String message;
  @SerializedName("log_id")
    public String logID;
  @SerializedName("tt_stable")
    public String tTStable;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
