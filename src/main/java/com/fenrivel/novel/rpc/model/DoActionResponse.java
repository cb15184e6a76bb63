/*
 * Response payload carrying a message, a log id, tt_stable text and an ApiErrorCode status.
 * SerializedName renames the two snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DoActionResponse implements Serializable{

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    public String message;
    @SerializedName(value = "log_id")
    public String logID;
    @SerializedName(value = "tt_stable")
    public String tTStable;
    public ApiErrorCode code;
}
