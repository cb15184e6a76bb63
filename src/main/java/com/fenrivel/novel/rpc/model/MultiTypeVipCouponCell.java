/*
 * Plain data record for one coupon entry, filled from the JSON keys named in its SerializedName
 * annotations, with no logic of its own. Every field carries an annotation, so Java field names
 * can change without changing the wire form.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MultiTypeVipCouponCell implements Serializable {

    /**
     * 优惠券Id
     */
    @SerializedName("CouponId")
    public String couponId;

    @SerializedName("UserId")
    public long userId;

    /**
     * Kept as a short, so only values from -32768 to 32767 fit here.
     */
    @SerializedName("UidType")
    public short uidType;

    /**
     * 优惠券生效时间
     */
    @SerializedName("BeginTime")
    public long beginTime;

    /**
     * 优惠券过期时间
     */
    @SerializedName("ExpireTime")
    public long expireTime;

    /**
     * 优惠券最后修改时间
     */
    @SerializedName("ModifyTime")
    public long modifyTime;

    /**
     * Also a short with no enum bound in this class, so any number in range is stored as is.
     */
    @SerializedName("Status")
    public short status;

    /**
     * 优惠券金额
     */
    @SerializedName("Amount")
    public int amount;

    /**
     * CouponId对应的优惠劵名称
     */
    @SerializedName("CouponName")
    public String couponName;

    /**
     * 商品ID
     */
    @SerializedName("ProductId")
    public String productId;

    /**
     * AppId
     */
    @SerializedName("AppId")
    public int appId;

    /**
     * cell中的metaId
     */
    @SerializedName("MetaId")
    public long metaId;

    @SerializedName("CampaignId")
    public long campaignId;

    /**
     * Free-form text; this class parses no structure from it.
     */
    @SerializedName("Extra")
    public String extra;


    /**
     * Static fields, this one and fieldTypeClassRef below, are left out of both Gson output and
     * Java serialization.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

}
