/*
 * Locates a reading position by container index, element index and element offset, all ints under
 * snake_case keys. It carries no title flag, unlike ReaderPoint.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("unused")
public class ReaderPointV2 implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  /**
   * 开始容器索引
   */
  @SerializedName("start_container_index")
  public int startContainerIndex;
  /**
   * 所属段落索引或可替换字符串占位符索引
   */
  @SerializedName("start_element_index")
  public int startElementIndex;
  /**
   * 点位 段落偏移量
   */
  @SerializedName("start_element_offset")
  public int startElementOffset;
}
