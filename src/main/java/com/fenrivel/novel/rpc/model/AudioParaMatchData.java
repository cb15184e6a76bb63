/*
 * Carries int position fields and a long startTime, bound by Gson to snake_case JSON keys; all
 * fields are primitive, so a missing key leaves 0 rather than null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AudioParaMatchData implements Serializable {
  /**
   * Has no SerializedName, so Gson reads and writes this field under its own name, para.
   */
  public int para;
  @SerializedName("item_idx")
  public int itemIdx;
  @SerializedName("element_order")
  public int elementOrder;
  @SerializedName("element_index")
  public int elementIndex;
  @SerializedName("container_index")
  public int containerIndex;
  @SerializedName("start_time")
  public long startTime;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
