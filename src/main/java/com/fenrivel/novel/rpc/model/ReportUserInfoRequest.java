/*
 * Reports user info with only the common novel parameters and a delete flag.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportUserInfoRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 

  /**
   * A short sent as a JSON number, which defaults to 0 when the caller does not set it.
   */
  @SerializedName("delete_review_record")
  public short deleteReviewRecord; 
}
