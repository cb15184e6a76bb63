/*
 * Gson-mapped reply to a receipt check, holding a message, an ApiErrorCode, the CheckReceiptData
 * result and log_id and tt_stable strings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CheckReceiptDataResponse implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    public String message;

    /**
     * Null when the key is absent, so callers check it before reading ids.
     */
    public CheckReceiptData data;

    public ApiErrorCode code;

    @SerializedName(value="tt_stable")
    public String tTStable;

    @SerializedName(value="log_id")
    public String logID;

}
