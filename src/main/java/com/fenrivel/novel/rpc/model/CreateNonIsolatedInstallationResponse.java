/*
 * Returns the installation and a flag. Unlike CreateInstallationResponse, the flag's key here is
 * "is_created", not "created".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedInstallationResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public Installation installation; 

   @SerializedName("is_created")
   public boolean isCreated; 

   private static Class fieldTypeClassRef = ParamType.class;
}
