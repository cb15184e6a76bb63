/*
 * Gson-mapped reply to BookEndRecommendRequest: the same log id, code, message and tt_stable
 * fields as BookActionResponse, plus a data payload.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookEndRecommendResponse implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("log_id")
  public String logID;

  public com.fenrivel.novel.rpc.model.ApiErrorCode code;

  public String message;

  @SerializedName("tt_stable")
  public String tTStable;

  /**
   * Null when the reply has no data key, so check it before reading cells.
   */
  public com.fenrivel.novel.rpc.model.BookEndRecommendData data;
}
