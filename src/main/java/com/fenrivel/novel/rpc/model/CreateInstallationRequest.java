package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateInstallationRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   public Installation installation; 

   public String ip;

   @b_2("user_agent")
   public String userAgent;

   /**
    * isReplacedRegister defaults to false, so leaving it unset reads the same as an explicit
    * false.
    */
   @b_2("is_replaced_register")
   public boolean isReplacedRegister;

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
