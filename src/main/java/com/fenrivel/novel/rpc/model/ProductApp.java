/*
 * Describes one app entry as a flat set of public fields that Gson fills from snake_case keys. It
 * mixes per-platform package names and member ids with store links, a product id and timestamps,
 * and is carried inside ProductAppResponse.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ProductApp implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("app_id")
  public int appId;

  @SerializedName("app_name")
  public String appName;

  @SerializedName("app_cn_name")
  public String appCnName;

  public String description;

  @SerializedName("tt_app_key")
  public String ttAppKey;

  /**
   * A JSON boolean, whereas isExternal below is an int, so the two flags are read differently.
   */
  @SerializedName("is_i18n")
  public boolean isI18n;

  @SerializedName("iphone_package")
  public String iphonePackage;

  @SerializedName("ipad_package")
  public String ipadPackage;

  @SerializedName("winphone_package")
  public String winphonePackage;

  @SerializedName("iphone_member_id")
  public int iphoneMemberId;

  @SerializedName("ipad_member_id")
  public int ipadMemberId;

  @SerializedName("android_member_id")
  public int androidMemberId;

  public String extra;

  @SerializedName("app_type")
  public String appType;

  @SerializedName("weixin_url")
  public String weixinUrl;

  @SerializedName("create_time")
  public long createTime;

  @SerializedName("modify_time")
  public long modifyTime;

  /**
   * Same key name and int type as Product.productId.
   */
  @SerializedName("product_id")
  public int productId;

  @SerializedName("app_store_url")
  public String appStoreUrl;

  @SerializedName("client_id")
  public int clientId;

  @SerializedName("android_package")
  public String androidPackage;

  @SerializedName("product_name")
  public String productName;

  public int status;

  /**
   * An int rather than a boolean, so any integer can arrive, not only 0 or 1.
   */
  @SerializedName("is_external")
  public int isExternal;
}
