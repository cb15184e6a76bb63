/*
 * Response envelope with a code and message pair and also an int result with a description, plus a
 * string data payload, log_id and tt_stable.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetOcicSignResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public String data;
    public String description;
    @SerializedName("log_id")
    public String logID;
    public String message;
    /**
     * A primitive int, so it reads 0 when absent, while the object field code stays null.
     */
    public int result;
    @SerializedName("tt_stable")
    public String tTStable;
}
