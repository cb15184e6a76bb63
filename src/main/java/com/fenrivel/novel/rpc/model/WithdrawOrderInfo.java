/*
 * Carries one withdraw order as read from JSON: ids, amount, status, app id, raw extra text and
 * two timestamps. Numeric keys missing from the JSON read as 0, and extra stays null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawOrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("OrderId")
    public long orderId;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("Amount")
    public long amount;

    /**
     * Read as a short. WithdrawOrderStatus.findByValue takes it after widening to int and returns
     * null for numbers outside 0 to 3.
     */
    @SerializedName("Status")
    public short status;

    @SerializedName("AppId")
    public int appId;

    @SerializedName("Extra")
    public String extra;

    @SerializedName("CreateTime")
    public long createTime;

    @SerializedName("ModifyTime")
    public long modifyTime;

}
