/*
 * Gson-mapped reply to a book action that carries only a log id, an ApiErrorCode, a message and
 * the tt_stable string, with no data payload.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookActionResponse implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("log_id")
  public String logID;

  public com.fenrivel.novel.rpc.model.ApiErrorCode code;

  public String message;

  @SerializedName("tt_stable")
  public String tTStable;
}
