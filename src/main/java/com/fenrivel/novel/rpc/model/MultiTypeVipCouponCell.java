package com.fenrivel.novel.rpc.model;

import app.json.mapping.annotation.FieldAlias;
import app.rpc.serialize.field.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Coupon cell keyed by PascalCase aliases. The alias, not the Java field name, must match the
 * external key.
 */
@RpcKeep
public class MultiTypeVipCouponCell implements Serializable {

    /**
     * 优惠券Id
     */
    @FieldAlias("CouponId")
    public String couponId;

    @FieldAlias("UserId")
    public long userId;

    @FieldAlias("UidType")
    public short uidType;

    /**
     * 优惠券生效时间
     */
    @FieldAlias("BeginTime")
    public long beginTime;

    /**
     * 优惠券过期时间
     */
    @FieldAlias("ExpireTime")
    public long expireTime;

    /**
     * 优惠券最后修改时间
     */
    @FieldAlias("ModifyTime")
    public long modifyTime;

    /**
     * A raw short code. Nothing here maps it to named states or rejects unknown values.
     */
    @FieldAlias("Status")
    public short status;

    /**
     * 优惠券金额
     */
    @FieldAlias("Amount")
    public int amount;

    /**
     * CouponId对应的优惠劵名称
     */
    @FieldAlias("CouponName")
    public String couponName;

    /**
     * 商品ID
     */
    @FieldAlias("ProductId")
    public String productId;

    /**
     * AppId
     */
    @FieldAlias("AppId")
    public int appId;

    /**
     * cell中的metaId
     */
    @FieldAlias("MetaId")
    public long metaId;

    @FieldAlias("CampaignId")
    public long campaignId;

    @FieldAlias("Extra")
    public String extra;


    /**
     * Fixed at 0L. Changing it makes earlier Java-serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

}
