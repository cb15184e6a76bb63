package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Response envelope holding data, code, message, log id and tt_stable.
 */
@RpcKeep
public class GetAgeSelectPointResponse implements Serializable {

  /**
   * Fixed UID. Changing it breaks reading previously serialized instances.
   */
  private static final long serialVersionUID = 0L;

  /*
* 返回数据
* */
  public GetAgeSelectPointData data;

  /*
* 错误码
* */
  public ApiErrorCode code;

  /*
* 错误信息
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
   * Keeps ParamType referenced, since no field here carries a location.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
