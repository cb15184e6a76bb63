package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateVipOrderRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * productId is a String and is not validated here; the type allows null.
    */
   @b_2("product_id")
   public String productId;

   @b_2("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
