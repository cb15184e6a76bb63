package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedDeviceRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @b_2("non_isolated_device_transaction_meta_data")
   public NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData; 

   public Device device; 

   @b_2("rule_version")
   public String ruleVersion;

   public String channel;

   /**
    * appId is an int defaulting to 0, while ruleVersion and channel are Strings defaulting to
    * null.
    */
   @b_2("app_id")
   public int appId; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
