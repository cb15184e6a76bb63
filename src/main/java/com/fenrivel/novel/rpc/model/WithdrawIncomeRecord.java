/*
 * Describes one withdraw income entry using capitalized JSON keys. Identifiers, amount and event
 * time are longs, so a key missing from the JSON reads as 0. Extra arrives as plain text, and
 * nothing in this class parses it.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("IdentityId")
    public long identityId;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("Amount")
    public long amount;

    @SerializedName("Extra")
    public String extra;

    @SerializedName("EventTime")
    public long eventTime;

    @SerializedName("AppId")
    public int appId;

    /**
     * WithdrawIncomeScene.findByValue accepts this short after widening to int. It returns null
     * for any number outside 0 to 2.
     */
    @SerializedName("Scene")
    public short scene;

}
