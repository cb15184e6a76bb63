/*
 * A minimal report response holding an error code, log id and message. Unlike the sibling
 * responses, it has no tt_stable field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  public ApiErrorCode code; 

  @SerializedName("log_id")
  public String logID; 

  public String message; 
}
