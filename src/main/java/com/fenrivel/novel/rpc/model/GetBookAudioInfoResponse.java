package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* 获取书籍音频基础信息
* */
@RpcKeep
public class GetBookAudioInfoResponse implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /*
* 返回状态码
* */
  public ApiErrorCode code;

  /*
* 返回数据
* */
  public BookAudioInfo data;

  /*
* 返回具体错误描述
* */
  public String message;

  /*
* 请求的 TraceID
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
