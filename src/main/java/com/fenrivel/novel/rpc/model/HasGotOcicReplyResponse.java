/*
 * Response envelope for HasGotOcicReply: data is a HasGotOcicReplyData, which declares no fields,
 * so only code, message and log_id carry information.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasGotOcicReplyResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  public ApiErrorCode code;
  public HasGotOcicReplyData data;
  @SerializedName("log_id")
  public String logID;
  public String message;
}
