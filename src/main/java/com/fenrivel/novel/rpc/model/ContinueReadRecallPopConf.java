package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ContinueReadRecallPopConf implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * All three counts default to 0 when unset; this class does not tell that apart from a
    * configured 0.
    */
   @b_2("show_times_day_for_did")
   public int showTimesDayForDid; 

   @b_2("show_times_for_bid")
   public int showTimesForBid; 

   @b_2("show_days_mutil_bid")
   public int showDaysMutilBid; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
