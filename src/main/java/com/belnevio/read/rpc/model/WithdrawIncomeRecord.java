package com.belnevio.read.rpc.model;

import app.common.rpc.serial.FieldTypeRef;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawIncomeRecord implements Serializable {

    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b_2("IdentityId")
    public long identityId;

    @b_2("UserId")
    public long userId;

    @b_2("AppId")
    public int appId;

    @b_2("EventTime")
    public long eventTime;

    /**
     * Kept as a short; changing any field's primitive type is an incompatible serialization
     * change, even with the pinned serial version.
     */
    @b_2("Scene")
    public short scene;

    @b_2("Amount")
    public long amount;

    @b_2("Extra")
    public String extra;
}
