/*
 * Gson-mapped reply wrapping CheckSubOrderStatusData with a message, an ApiErrorCode and log_id
 * and tt_stable strings, the same envelope fields as CheckReceiptDataResponse.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CheckSubOrderStatusResponse implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    public String message;

    /**
     * Null when the key is absent.
     */
    public CheckSubOrderStatusData data;

    public ApiErrorCode code;

    @SerializedName(value="log_id")
    public String logID;

    @SerializedName(value="tt_stable")
    public String tTStable;

}
