package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CommonCallbackRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @b_2("event_id")
   public String eventId;

   @b_2("reward_name")
   public String rewardName;

   public String extra;

   /**
    * The annotation string NovelCommonParam is capitalized, unlike the snake_case strings on the
    * other fields.
    */
   @b_2("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
