/*
 * Holds start and end para numbers and offsets, a start time and an item index for the item in
 * itemId, plus a PositionV2, all as public fields mapped by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AudioParaMatchUnit implements Serializable {
  @SerializedName("item_id")
  public long itemId;
  @SerializedName("start_para")
  public int startPara;
  @SerializedName("end_para")
  public int endPara;
  @SerializedName("start_para_off")
  public int startParaOff;
  @SerializedName("end_para_off")
  public int endParaOff;
  @SerializedName("start_time")
  public long startTime;
  @SerializedName("item_idx")
  public int itemIdx;

  /**
   * Has no annotation, so the JSON key is positionV2, unlike the position_info_v2 key that
   * AudioTimePoint uses for the same type.
   */
  public PositionV2 positionV2;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
