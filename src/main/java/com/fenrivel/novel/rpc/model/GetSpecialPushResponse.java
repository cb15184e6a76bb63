/*
 * Response envelope with two string identifiers, a message, a SpecialPushData payload and a code.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSpecialPushResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("tt_stable")
    public String tTStable;
    @SerializedName("log_id")
    public String logID;
    /**
     * Gson matches JSON keys, not declaration order, so this field order differing from the other
     * envelopes has no effect.
     */
    public String message;
    public SpecialPushData data;
    public ApiErrorCode code;
}
