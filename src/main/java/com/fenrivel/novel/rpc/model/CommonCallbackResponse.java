package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CommonCallbackResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * code is an enum reference and is null until a value is assigned.
    */
   public ApiErrorCode code; 

   public String message;

   @b_2("log_id")
   public String logID;

   @b_2("tt_stable")
   public String tTStable;

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
