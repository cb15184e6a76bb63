package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CreatePostDataRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   public String content;

   /**
    * bookIds holds ids as Strings and may be null or empty; this class checks neither.
    */
   @b_2("book_ids")
   public List<String> bookIds; 

   @b_2("post_id")
   public String postId;

   @b_2("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
