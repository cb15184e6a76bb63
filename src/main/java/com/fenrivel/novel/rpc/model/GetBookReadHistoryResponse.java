/*
 * Response envelope whose data is a GetBookReadHistoryData, beside the status code, message,
 * log_id and tt_stable. Each field is null when its key is missing. Gson keys data, code and
 * message by their field names and the others by their SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookReadHistoryResponse implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 响应数据
* */
  public GetBookReadHistoryData data;

  /*
* 获取状态码
* */
  public ApiErrorCode code;

  /*
* 获取消息
* */
  public String message;

  /*
* TraceID
* */
  @SerializedName("log_id")
  public String logID;

  /*
* 标记返回状态码
* */
  @SerializedName("tt_stable")
  public String tTStable;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
