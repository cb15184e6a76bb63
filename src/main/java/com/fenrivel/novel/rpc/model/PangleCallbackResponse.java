/*
 * Reply to a reward callback, holding a validity flag, an ApiErrorCode, a message and a log id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PangleCallbackResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("tt_stable")
  public String tTStable;
  public String message;
  public ApiErrorCode code;
  /**
   * Has no SerializedName, so isValid itself is the JSON key.
   */
  public boolean isValid;
  @SerializedName("log_id")
  public String logID;
}
