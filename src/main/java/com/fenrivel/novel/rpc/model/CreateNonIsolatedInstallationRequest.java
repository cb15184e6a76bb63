/*
 * Request to create a non-isolated installation, pairing installation transaction metadata with
 * the Installation and a replaced-register flag.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedInstallationRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * The key is "installation_transaction_meta_data", matching the Java name rather than the type
    * name.
    */
   @SerializedName("installation_transaction_meta_data")
   public NonIsolatedInstallationTransactionMetaData installationTransactionMetaData; 

   public Installation installation; 

   @SerializedName("is_replaced_register")
   public boolean isReplacedRegister; 

   private static Class fieldTypeClassRef = ParamType.class;
}
