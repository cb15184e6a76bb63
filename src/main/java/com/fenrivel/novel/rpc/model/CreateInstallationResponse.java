/*
 * Returns the installation together with a created flag. With no annotations, Gson uses the keys
 * "installation" and "created".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateInstallationResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public Installation installation; 

   public boolean created; 

   private static Class fieldTypeClassRef = ParamType.class;
}
