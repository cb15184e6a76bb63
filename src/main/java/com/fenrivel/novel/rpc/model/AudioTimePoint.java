package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldTypeRef;
import app.serialize.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Maps a span of an audio item to a span of a novel item by paragraph and offset, with start and
 * end times.
 */
@RpcKeep
public class AudioTimePoint implements Serializable {
  /**
   * Item ids are long here but String in AudioPlayInfoV2.
   */
  @FieldAlias("audio_item_id")
  public long audioItemId;
  /**
   * audio_item_id 内容匹配的md5
   */
  @FieldAlias("content_md5")
  public String contentMd5;
  @FieldAlias("novel_item_id")
  public long novelItemId;
  @FieldAlias("start_para")
  public int startPara;
    @FieldAlias("start_para_off")
    public int startParaOff;
  @FieldAlias("end_para")
  public int endPara;
  @FieldAlias("end_time")
  public long endTime;
  @FieldAlias("start_time")
  public long startTime;
  @FieldAlias("position_info_v2")
  public PositionV2 positionV2;
  @FieldAlias("is_title")
  public boolean isTitle;
  @FieldAlias("end_para_off")
  public int endParaOff;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldTypeRef.class;
}
