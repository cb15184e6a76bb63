/*
 * Response envelope with an error code, message, trace id under log_id and a tt_stable string; its
 * data field is a single BookComment object, not a list.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* 获取书籍评论列表
* */
@RpcKeep
public class GetBookCommentListResponse implements Serializable {

  /**
   * Kept at 0L, like the other models in this package.
   */
  private static final long serialVersionUID = 0L;

  /*
* 评论内容
* */
  public BookComment data;

  /*
* 错误码
* */
  public ApiErrorCode code;

  /*
* TraceID
* */
  @SerializedName("log_id")
  public String logID;

  /*
* 错误描述
* */
  public String message;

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
