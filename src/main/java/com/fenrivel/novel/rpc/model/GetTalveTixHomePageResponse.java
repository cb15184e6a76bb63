/*
 * Response model paired with GetTalveTixHomePageRequest in which each field carries a Param tag:
 * code, message, log_id, load_more_now and data are BODY, while tt_stable and Cache-Control are
 * HEADER. Cache-Control contains a hyphen, so its field needs a SerializedName to reach that key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* GetTalveTixHomePage
* 获取书城首页
* */
@UgStateProvider
@RpcKeep
public class GetTalveTixHomePageResponse implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 错误码
* */
  @Param(ParamType.BODY)
  public ApiErrorCode code;

  /*
* 消息
* */
  @Param(ParamType.BODY)
  public String message;

  /*
* 日志ID
* */
  @SerializedName("log_id")
  @Param(ParamType.BODY)
  public String logID;

  /**
   * The only primitive field here, so a missing load_more_now reads as false.
   */
  @SerializedName("load_more_now")
  @Param(ParamType.BODY)
  public boolean loadMoreNow;

  /*
* 返回数据
* */
  @Param(ParamType.BODY)
  public BookTabData data;

  /*
* 缓存状态
* */
  @SerializedName("tt_stable")
  @Param(ParamType.HEADER)
  public String tTStable;

  /*
* 缓存控制头
* */
  @SerializedName("Cache-Control")
  @Param(ParamType.HEADER)
  public String cacheControl;

  /**
   * ParamType is also used by the annotations in this class.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
