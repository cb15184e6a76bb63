package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedInstallationRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * The metadata and installation are separate references; nothing here requires both to be set.
    */
   @b_2("installation_transaction_meta_data")
   public NonIsolatedInstallationTransactionMetaData installationTransactionMetaData; 

   public Installation installation; 

   @b_2("is_replaced_register")
   public boolean isReplacedRegister; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
