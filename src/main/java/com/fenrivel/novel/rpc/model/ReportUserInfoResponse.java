/*
 * The response to the user-info report, carrying the error code, log id, message and tt_stable
 * string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportUserInfoResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  public ApiErrorCode code; 

  @SerializedName("log_id")
  public String logID; 

  public String message; 

  @SerializedName("tt_stable")
  public String tTStable; 
}
