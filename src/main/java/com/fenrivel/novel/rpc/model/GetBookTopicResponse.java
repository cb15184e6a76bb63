/*
 * Response envelope whose data is a BookTopic, beside log_id, message, code and tt_stable; all
 * five are reference types, so Gson leaves each null when its key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookTopicResponse implements Serializable {

  private static final long serialVersionUID = 0L;

  @SerializedName("log_id")
  public String logID;

  public String message;

  public ApiErrorCode code;

  @SerializedName("tt_stable")
  public String tTStable;

  public BookTopic data;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
