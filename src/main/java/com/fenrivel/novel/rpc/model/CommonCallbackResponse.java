/*
 * Response envelope carrying an ApiErrorCode, a message, a log id and a "tt_stable" string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CommonCallbackResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public ApiErrorCode code; 

   public String message;

   @SerializedName("log_id")
   public String logID;

   /**
    * The Java name tTStable maps to the key "tt_stable".
    */
   @SerializedName("tt_stable")
   public String tTStable;

   private static Class fieldTypeClassRef = ParamType.class;
}
