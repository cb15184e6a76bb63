/*
 * Response body for a withdraw call: an error code, a log id, a stable token, the WithdrawData
 * payload and a message. Fields without an annotation use their own names as JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * Typed as ApiErrorCode rather than a number, so converting from the wire depends on how that
     * type is serialized.
     */
    public ApiErrorCode code;

    @SerializedName("log_id")
    public String logID;

    @SerializedName("tt_stable")
    public String tTStable;

    public WithdrawData data;

    public String message;

}
