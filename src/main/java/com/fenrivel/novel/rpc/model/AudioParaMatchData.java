package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldTypeRef;
import app.serialize.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AudioParaMatchData implements Serializable {
  /**
   * Primitive ints cannot be null. An unset index reads as 0, the same as a real index 0.
   */
  public int para;
  @FieldAlias("item_idx")
  public int itemIdx;
  @FieldAlias("element_order")
  public int elementOrder;
  @FieldAlias("element_index")
  public int elementIndex;
  @FieldAlias("container_index")
  public int containerIndex;
  @FieldAlias("start_time")
  public long startTime;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldTypeRef.class;
}
