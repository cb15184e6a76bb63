/*
 * Response envelope whose data field is a GetBookLandPageInfoData; code, message, log_id and
 * tt_stable carry status and trace details, and because none of these fields is primitive, a
 * missing key leaves its field null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookLandPageInfoResponse implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 错误码
* */
  public ApiErrorCode code;

  /*
* 返回体
* */
  public GetBookLandPageInfoData data;

  /*
* 接口返回描述
* */
  public String message;

  /*
* TraceID
* */
  @SerializedName("log_id")
  public String logID;

  /*
* 标记返回状态
* */
  @SerializedName("tt_stable")
  public String tTStable;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
