/*
 * Reply to a read-history deletion with an error code, a message, and the log_id and tt_stable
 * strings. The field order differs from its siblings, but Gson matches fields by key, not by
 * position.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeleteUserReadHistoryResponse implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    public ApiErrorCode code;
    public String message;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
}
