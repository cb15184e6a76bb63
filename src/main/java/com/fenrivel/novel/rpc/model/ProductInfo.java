/*
 * Describes one purchasable offer: a string product id, double price and discount, currency,
 * region and offer token. Gson resolves the enum-typed pay, product and VIP kinds from their
 * serialized names.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ProductInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  /**
   * A String here, unlike the int productId in Product.
   */
  @SerializedName("product_id")
  public String productId;

  public double price;

  public double discount;
  public String currency;

  @SerializedName("offer_token")
  public String offerToken;
  public String region;

  @SerializedName("pay_type")
  public PayType payType;

  /**
   * A short, so it only holds -32768 to 32767.
   */
  @SerializedName("trial_time")
  public short trialTime;

  @SerializedName("prefix_price")
  public String prefixPrice;

  @SerializedName("vip_date")
  public int vipDate;

  @SerializedName("price_desc")
  public String priceDesc;

  @SerializedName("product_type")
  public ProductType productType;

  @SerializedName("vip_type")
  public VipType vipType;

  @SerializedName("product_name")
  public String productName;

  @SerializedName("product_desc")
  public String productDesc;
}
