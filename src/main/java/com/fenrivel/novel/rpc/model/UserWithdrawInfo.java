/*
 * Carries withdrawal info: balance and currency as strings, a can_withdraw flag, and cannot_reason
 * text.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserWithdrawInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * balance is a String, not a number, so any arithmetic on it needs explicit parsing first.
     */
    public String balance;
    @SerializedName("can_withdraw")
    public boolean canWithdraw;
    @SerializedName("cannot_reason")
    public String cannotReason;
    public String currency;
}
