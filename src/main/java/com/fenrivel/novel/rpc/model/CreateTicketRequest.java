package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CreateTicketRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @b_2("service_progress_code")
   public String serviceProgressCode;

   /**
    * templateId is a long while serviceProgressCode is a String; fields may be null or empty,
    * unchecked here.
    */
   @b_2("template_id")
   public long templateId; 

   public List<FieldObject> fields; 

   @b_2("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
