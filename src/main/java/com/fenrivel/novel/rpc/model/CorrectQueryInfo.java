package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CorrectQueryInfo implements Serializable {

   private static final long serialVersionUID = 0L;

   @b_2("search_high_light")
   public SearchHighlightItem searchHighLight;

   @b_2("origin_query")
   public String originQuery;

   /**
    * Nothing here ties corrected to correctedQuery; one may be set without the other.
    */
   public boolean corrected;

   @b_2("corrected_query")
   public String correctedQuery;

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
