/*
 * Reports a search query's correction: the original query, a corrected flag, the corrected query
 * and a highlight item.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CorrectQueryInfo implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("search_high_light")
   public SearchHighlightItem searchHighLight;

   @SerializedName("origin_query")
   public String originQuery;

   /**
    * Has no annotation, so the key is "corrected"; a missing key reads as false.
    */
   public boolean corrected;

   @SerializedName("corrected_query")
   public String correctedQuery;

   private static Class fieldTypeClassRef = ParamType.class;
}
