package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateVipSubscribeOrderRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @b_2("product_id")
   public String productId;

   @b_2("bundle_id")
   public String bundleId;

   /**
    * environment is a free String; this class enforces no set of allowed values for it.
    */
   public String environment;

   @b_2("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
