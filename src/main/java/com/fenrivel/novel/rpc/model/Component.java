/*
 * Groups four SubItem entries under the keys tts_com, sec_search_com, search_com and
 * gold_coin_com. Any key missing from the JSON leaves its field null, so each is checked before
 * use.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Component implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("tts_com")
   public SubItem tTSCom;

   @SerializedName("sec_search_com")
   public SubItem secSearchCom;

   @SerializedName("search_com")
   public SubItem searchCom;

   @SerializedName("gold_coin_com")
   public SubItem goldCoinCom;

   private static Class fieldTypeClassRef = ParamType.class;
}
