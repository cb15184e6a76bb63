/*
 * Marks a text span by start and end paragraph index, media index and word position, each an int
 * under a snake_case key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PositionInfoV1 implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  /**
   * Each start field pairs with its matching end field. All of them default to 0 when absent, so 0
   * cannot mark a missing bound.
   */
  @SerializedName("start_para_index")
  public int startParaIndex;
  @SerializedName("end_para_index")
  public int endParaIndex;
  @SerializedName("start_media_index")
  public int startMediaIndex;
  @SerializedName("end_media_index")
  public int endMediaIndex;

  @SerializedName("start_word_pos")
  public int startWordPos;
  @SerializedName("end_word_pos")
  public int endWordPos;


}
