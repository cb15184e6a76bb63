package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Each of the four fields is a separate SubItem and may be null when unset.
 */
@RpcKeep
public class Component implements Serializable {

   private static final long serialVersionUID = 0L;

   @b_2("tts_com")
   public SubItem tTSCom;

   @b_2("sec_search_com")
   public SubItem secSearchCom;

   @b_2("search_com")
   public SubItem searchCom;

   @b_2("gold_coin_com")
   public SubItem goldCoinCom;

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
