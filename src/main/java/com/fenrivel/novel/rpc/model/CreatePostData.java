package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreatePostData implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * postData may be null; this wrapper does no checking.
    */
   @b_2("post_data")
   public Post postData; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
