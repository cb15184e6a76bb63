/*
 * A response envelope holding an ApiErrorCode, a message, log_id and tt_stable strings, and an
 * AudioPlayInfoData payload; code, message and data have no annotation, so they use their field
 * names as JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AudioPlayInfoResponse implements Serializable {
  public ApiErrorCode code;
  public String message;
  @SerializedName("log_id")
  public String logID;
  @SerializedName("tt_stable")
  public String tTStable;
  public AudioPlayInfoData data;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
