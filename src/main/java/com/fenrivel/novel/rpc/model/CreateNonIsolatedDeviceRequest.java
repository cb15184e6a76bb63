/*
 * Request to create a non-isolated device, bundling transaction metadata, the Device, a rule
 * version string, a channel and an int app id.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedDeviceRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("non_isolated_device_transaction_meta_data")
   public NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData; 

   public Device device; 

   @SerializedName("rule_version")
   public String ruleVersion;

   public String channel;

   /**
    * A primitive int, so an absent app_id reads as 0.
    */
   @SerializedName("app_id")
   public int appId; 

   private static Class fieldTypeClassRef = ParamType.class;
}
