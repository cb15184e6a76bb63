/*
 * Holds the reply to a VIP subscription order: the log_id and tt_stable strings, an order payload,
 * and an error code with its message.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class CreateVipSubscribeOrderResponse implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * Pinned to 0, so adding fields keeps the stream version unchanged, while changing it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
    public VipSubscribeOrderData data;
    public ApiErrorCode code;
    public String message;
}
