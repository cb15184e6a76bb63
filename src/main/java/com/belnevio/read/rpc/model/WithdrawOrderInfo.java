package com.belnevio.read.rpc.model;

import app.common.rpc.serial.FieldTypeRef;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawOrderInfo implements Serializable {

    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b_2("OrderId")
    public long orderId;

    @b_2("UserId")
    public long userId;

    @b_2("AppId")
    public int appId;

    /**
     * Status is a short, range -32768 to 32767; widening it breaks deserialization of copies
     * written with the old type.
     */
    @b_2("Status")
    public short status;

    @b_2("Amount")
    public long amount;

    @b_2("CreateTime")
    public long createTime;

    @b_2("ModifyTime")
    public long modifyTime;

    @b_2("Extra")
    public String extra;
}
