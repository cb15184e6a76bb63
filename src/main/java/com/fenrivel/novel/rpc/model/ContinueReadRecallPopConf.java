/*
 * Three integer limits for a recall popup, read from snake_case keys. Each stays 0 when its key is
 * missing, which the type cannot tell apart from an explicit 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ContinueReadRecallPopConf implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("show_times_day_for_did")
   public int showTimesDayForDid; 

   @SerializedName("show_times_for_bid")
   public int showTimesForBid; 

   /**
    * The key keeps the spelling "mutil" so that it matches the JSON.
    */
   @SerializedName("show_days_mutil_bid")
   public int showDaysMutilBid; 

   private static Class fieldTypeClassRef = ParamType.class;
}
