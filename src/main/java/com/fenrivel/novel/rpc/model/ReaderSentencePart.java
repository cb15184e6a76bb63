/*
 * Spans a sentence from a start paragraph and offset to an end paragraph and offset, with a
 * boolean title flag and a PositionV2 that is null when position_info_v2 is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The paragraph pairs and positionV2 are separate fields. Nothing here checks that start comes
 * before end or that the two position forms agree.
 */
@RpcKeep
@SuppressWarnings("unused")
public class ReaderSentencePart implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  /**
   * 开始段落索引
   */
  @SerializedName("start_para")
  public int startPara;
  /**
   * 结束段落索引
   */
  @SerializedName("end_para")
  public int endPara;
  /**
   * 开始段落偏移量
   */
  @SerializedName("start_para_off")
  public int startParaOff;
  /**
   * 结束段落偏移量
   */
  @SerializedName("end_para_off")
  public int endParaOff;
  /**
   * 是否标题
   */
  @SerializedName("is_title")
  public boolean isTitle;
  /**
   * 版本化位置信息
   */
  @SerializedName("position_info_v2")
  public PositionV2 positionV2;
}
