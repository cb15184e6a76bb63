/*
 * Request to create a VIP subscription order, giving a product id, a bundle id and an environment
 * string plus the shared common parameters.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateVipSubscribeOrderRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("product_id")
   public String productId;

   @SerializedName("bundle_id")
   public String bundleId;

   /**
    * Has no annotation, so Gson uses the key "environment".
    */
   public String environment;

   @SerializedName("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = ParamType.class;
}
