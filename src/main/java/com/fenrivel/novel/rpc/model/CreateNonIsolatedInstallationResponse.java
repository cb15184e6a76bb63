package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedInstallationResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public Installation installation; 

   /**
    * Same shape as CreateNonIsolatedDeviceResponse, but carrying an Installation instead of a
    * Device.
    */
   @b_2("is_created")
   public boolean isCreated; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
