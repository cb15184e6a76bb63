/*
 * Returns the device and an is_created flag; the flag stays false if its key is missing.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedDeviceResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public Device device; 

   @SerializedName("is_created")
   public boolean isCreated; 

   private static Class fieldTypeClassRef = ParamType.class;
}
