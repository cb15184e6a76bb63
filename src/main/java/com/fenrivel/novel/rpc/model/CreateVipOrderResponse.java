package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateVipOrderResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public ApiErrorCode code; 

   public String message;

   @b_2("log_id")
   public String logID;

   public VipOrderData data; 

   /**
    * tTStable is added to the usual code, message, logID and data fields, as in
    * CommonCallbackResponse.
    */
   @b_2("tt_stable")
   public String tTStable;

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
