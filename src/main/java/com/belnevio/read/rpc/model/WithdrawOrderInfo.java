/*
 * Serializable RPC model of a single withdrawal order. It holds the order, user and app ids, a
 * status, an amount, creation and modification times and a raw Extra string. Gson maps each field
 * to its PascalCase JSON key.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawOrderInfo implements Serializable {

    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("OrderId")
    public long orderId;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("AppId")
    public int appId;

    /**
     * Status is a short and Amount a long; this model does no range checks on either value.
     */
    @SerializedName("Status")
    public short status;

    @SerializedName("Amount")
    public long amount;

    @SerializedName("CreateTime")
    public long createTime;

    @SerializedName("ModifyTime")
    public long modifyTime;

    @SerializedName("Extra")
    public String extra;
}
