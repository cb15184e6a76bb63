/*
 * Request that names an event and a reward, with free-form extra text and the shared common
 * parameters.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CommonCallbackRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("event_id")
   public String eventId;

   @SerializedName("reward_name")
   public String rewardName;

   public String extra;

   /**
    * The key is the mixed-case "NovelCommonParam", unlike the snake_case keys beside it.
    */
   @SerializedName("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = ParamType.class;
}
