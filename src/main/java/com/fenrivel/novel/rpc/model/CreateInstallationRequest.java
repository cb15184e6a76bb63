/*
 * Request to create an installation record, carrying the Installation together with the caller's
 * ip, user agent and a replaced-register flag.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateInstallationRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   public Installation installation; 

   public String ip;

   @SerializedName("user_agent")
   public String userAgent;

   /**
    * A missing key leaves this false.
    */
   @SerializedName("is_replaced_register")
   public boolean isReplacedRegister;

   private static Class fieldTypeClassRef = ParamType.class;
}
