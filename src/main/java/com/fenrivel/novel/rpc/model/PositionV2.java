/*
 * Marks a span by start and end container index, element index and offset within the element, plus
 * a TtsOrderInfo.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PositionV2 implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("start_container_index")
  public int startContainerIndex;
  @SerializedName("end_container_index")
  public int endContainerIndex;
  @SerializedName("start_element_index")
  public int startElementIndex;
  @SerializedName("end_element_index")
  public int endElementIndex;

  @SerializedName("start_element_offset")
  public int startElementOffset;
  @SerializedName("end_element_offset")
  public int endElementOffset;

  /**
   * Object field, so it stays null when order_info is absent, unlike the int fields, which fall
   * back to 0.
   */
  @SerializedName("order_info")
  public TtsOrderInfo orderInfo;

}
