/*
 * Response envelope with an ApiErrorCode, a message and a log id, the VipOrderData under "data",
 * and a "tt_stable" string as in CommonCallbackResponse.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateVipOrderResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public ApiErrorCode code; 

   public String message;

   @SerializedName("log_id")
   public String logID;

   public VipOrderData data; 

   @SerializedName("tt_stable")
   public String tTStable;

   private static Class fieldTypeClassRef = ParamType.class;
}
