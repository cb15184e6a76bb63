/*
 * Carries one record as a plain data holder. Gson maps its public fields to the capitalized JSON
 * keys AppId, UserId, IdentityId, Amount, Reason and Scene, and Java serialization uses the fixed
 * serialVersionUID.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RollBackWithdrawIncomeRecord implements Serializable {

    @SerializedName("AppId")
    public int appId;
    @SerializedName("UserId")
    public long userId;
    @SerializedName("IdentityId")
    public long identityId;
    @SerializedName("Amount")
    public long amount;
    @SerializedName("Reason")
    public String reason;
    @SerializedName("Scene")
    public short scene;
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
