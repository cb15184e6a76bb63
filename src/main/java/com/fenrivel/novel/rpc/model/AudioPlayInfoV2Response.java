/*
 * The same envelope as AudioPlayInfoResponse (code, message, log_id and tt_stable), except that
 * its data field holds an AudioPlayInfoV2.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AudioPlayInfoV2Response implements Serializable {
  public ApiErrorCode code;
  public String message;
  @SerializedName("log_id")
  public String logID;
  @SerializedName("tt_stable")
  public String tTStable;
  public AudioPlayInfoV2 data;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
