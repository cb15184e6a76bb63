/*
 * Holds the reply to the callback: an ApiErrorCode, a message, and the tt_stable and log_id
 * strings. The code and message fields map to JSON keys that match their field names.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OkSpinCallbackResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public String message;
    @SerializedName("tt_stable")
    public String tTStable;
    @SerializedName("log_id")
    public String logID;

    public OkSpinCallbackResponse() {
    }
}
