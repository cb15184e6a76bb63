/*
 * Holds display and source details for a withdraw income entry, plus a free-form String-to-String
 * map read from the JSON key extra. Some keys are snake_case names set through @SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class WithdrawIncomeRecordExtra implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * detail, icon and reason carry no annotation, so their JSON keys are the field names
     * themselves.
     */
    public String detail;

    @SerializedName("detail_url")
    public String detailUrl;

    @SerializedName("detail_tag")
    public String detailTag;

    public String icon;

    public String reason;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("income_from")
    public int incomeFrom;

    @SerializedName("is_activity")
    public boolean isActivity;

    @SerializedName("activity_url")
    public String activityUrl;

    // extraMap
    public Map<String, String> extra;

}
