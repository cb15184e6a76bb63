/*
 * Serializable RPC record of one income event, identified by identity, user and app ids, with
 * scene, amount and event time. Gson maps each field to its PascalCase JSON key.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawIncomeRecord implements Serializable {

    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("IdentityId")
    public long identityId;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("AppId")
    public int appId;

    @SerializedName("EventTime")
    public long eventTime;

    @SerializedName("Scene")
    public short scene;

    @SerializedName("Amount")
    public long amount;

    /**
     * Extra arrives as an unparsed string; this model places no rule on what it holds.
     */
    @SerializedName("Extra")
    public String extra;
}
