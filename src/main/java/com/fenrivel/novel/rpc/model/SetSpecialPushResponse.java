/*
 * Returns the result of setting special push: an error code, a message, and ids for logging and
 * stability.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetSpecialPushResponse implements Serializable{

    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * Both the code and the message keep their field names as JSON keys.
     */
    public ApiErrorCode code;
    public String message;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
}
