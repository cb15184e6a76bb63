package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RollBackWithdrawIncomeRecord implements Serializable {

    @b_2("AppId")
    public int appId;
    @b_2("UserId")
    public long userId;
    @b_2("IdentityId")
    public long identityId;
    @b_2("Amount")
    public long amount;
    @b_2("Reason")
    public String reason;
    /**
     * scene is a short, so values above 32767 do not fit.
     */
    @b_2("Scene")
    public short scene;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Changing this stops Java deserialization of instances serialized with the current value.
     */
    private static final long serialVersionUID = 0L;
}
