/*
 * Request to create a VIP order for one product id, sent with the shared common parameters under
 * the key "NovelCommonParam".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateVipOrderRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("product_id")
   public String productId;

   @SerializedName("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = ParamType.class;
}
