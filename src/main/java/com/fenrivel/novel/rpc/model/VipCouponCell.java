/*
 * Holds one coupon record. Its JSON keys are capitalised, so each field needs its SerializedName
 * to match. Ids and times are longs, amount and app id are ints, and status and uid type are
 * shorts.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VipCouponCell implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Amount")
    public int amount;
    @SerializedName("AppId")
    public int appId;
    @SerializedName("BeginTime")
    public long beginTime;
    @SerializedName("CampaignId")
    public long campaignId;
    /**
     * CouponIdStr is decoded into a separate string field next to this long, and nothing here
     * checks that the two agree.
     */
    @SerializedName("CouponId")
    public long couponId;
    @SerializedName("CouponIdStr")
    public String couponIdStr;
    @SerializedName("CouponName")
    public String couponName;
    @SerializedName("ExpireTime")
    public long expireTime;
    @SerializedName("Extra")
    public String extra;
    @SerializedName("MetaId")
    public long metaId;
    @SerializedName("ModifyTime")
    public long modifyTime;
    @SerializedName("ProductId")
    public String productId;
    /**
     * Status is a raw short, not an enum, so its code goes unchecked when decoded.
     */
    @SerializedName("Status")
    public short status;
    @SerializedName("UidType")
    public short uidType;
    @SerializedName("UserId")
    public long userId;
}
