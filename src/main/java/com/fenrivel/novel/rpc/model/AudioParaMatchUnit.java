package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldTypeRef;
import app.serialize.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A paragraph span of one item, from startPara at startParaOff through endPara at endParaOff, with
 * its start time.
 */
@RpcKeep
public class AudioParaMatchUnit implements Serializable {
  @FieldAlias("item_id")
  public long itemId;
  @FieldAlias("start_para")
  public int startPara;
  @FieldAlias("end_para")
  public int endPara;
  @FieldAlias("start_para_off")
  public int startParaOff;
  @FieldAlias("end_para_off")
  public int endParaOff;
  @FieldAlias("start_time")
  public long startTime;
  @FieldAlias("item_idx")
  public int itemIdx;

  public PositionV2 positionV2;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldTypeRef.class;
}
