package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RelationData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("has_more")
  public boolean hasMore; 

  /**
   * A primitive that reads 0 when unset, the same as a real offset of 0. hasMore likewise reads
   * false when unset.
   */
  @b_2("next_offset")
  public int nextOffset; 

  @b_2("relation_user_list")
  public List<RelationUser> relativeUserList; 

  public int total; 
}
