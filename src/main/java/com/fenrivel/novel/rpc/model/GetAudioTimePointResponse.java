package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* 获取书籍音频的时间点信息
* */
@RpcKeep
public class GetAudioTimePointResponse implements Serializable {

  /**
   * Fixed UID. The data field is typed AudioTimePointData, not GetAudioTimePointData.
   */
  private static final long serialVersionUID = 0L;

  /*
* 返回数据
* */
  public AudioTimePointData data;

  /*
* 返回状态码
* */
  public ApiErrorCode code;

  /*
* 返回具体错误描述
* */
  public String message;

  /*
* 请求的 TraceID
* */
  @SerializedName("log_id")
  public String logID;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
