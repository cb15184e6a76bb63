package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Coupon record with capitalised wire keys; keep each alias exactly as spelled.
 */
@RpcKeep
public class VipCouponCell implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("Amount")
    public int amount;
    @FieldAlias("AppId")
    public int appId;
    @FieldAlias("BeginTime")
    public long beginTime;
    @FieldAlias("CampaignId")
    public long campaignId;
    /**
     * CouponId and CouponIdStr are separate wire keys, and nothing here keeps the long and the
     * string in agreement.
     */
    @FieldAlias("CouponId")
    public long couponId;
    @FieldAlias("CouponIdStr")
    public String couponIdStr;
    @FieldAlias("CouponName")
    public String couponName;
    @FieldAlias("ExpireTime")
    public long expireTime;
    @FieldAlias("Extra")
    public String extra;
    @FieldAlias("MetaId")
    public long metaId;
    @FieldAlias("ModifyTime")
    public long modifyTime;
    @FieldAlias("ProductId")
    public String productId;
    @FieldAlias("Status")
    public short status;
    @FieldAlias("UidType")
    public short uidType;
    @FieldAlias("UserId")
    public long userId;
}
