/*
 * Serializable RPC detail for an income entry, holding the user id, links, tags, text, an icon and
 * a free-form string map. Gson maps the snake_case keys onto camelCase fields.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class WithdrawIncomeRecordExtra implements Serializable {
    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("detail_url")
    public String detailUrl;

    @SerializedName("income_from")
    public int incomeFrom;

    @SerializedName("activity_url")
    public String activityUrl;

    @SerializedName("is_activity")
    public boolean isActivity;

    @SerializedName("detail_tag")
    public String detailTag;

    public String reason;

    public String detail;

    public String icon;

    public Map<String, String> extra;
}
