package com.belnevio.read.rpc.model;

import app.common.rpc.serial.FieldTypeRef;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class WithdrawIncomeRecordExtra implements Serializable {
    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b_2("user_id")
    public long userId;

    @b_2("detail_url")
    public String detailUrl;

    @b_2("income_from")
    public int incomeFrom;

    @b_2("activity_url")
    public String activityUrl;

    @b_2("is_activity")
    public boolean isActivity;

    @b_2("detail_tag")
    public String detailTag;

    public String reason;

    public String detail;

    public String icon;

    /**
     * Serialized as whatever Map instance it holds, so that instance and its contents must be
     * Serializable or writing fails with NotSerializableException.
     */
    public Map<String, String> extra;
}
