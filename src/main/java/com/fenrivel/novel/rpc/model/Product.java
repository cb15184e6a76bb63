/*
 * Holds one product record as sent over RPC. Gson maps snake_case JSON keys to the fields, and
 * both timestamps stay plain long values, so no date parsing happens here.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Product implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("product_id")
  public int productId;

  @SerializedName("product_name")
  public String productName;

  @SerializedName("product_cn_name")
  public String productCnName;

  public int status;

  @SerializedName("create_time")
  public long createTime;

  @SerializedName("modify_time")
  public long modifyTime;
}
