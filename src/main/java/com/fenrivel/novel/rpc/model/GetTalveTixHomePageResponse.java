package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.RpcParam;
import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* GetTalveTixHomePage
* 获取书城首页
* */
@UgStateProvider
@RpcKeep
public class GetTalveTixHomePageResponse implements Serializable {

  /**
   * Fixed UID. Fields are marked BODY except tt_stable and Cache-Control, which are HEADER.
   */
  private static final long serialVersionUID = 0L;

  /*
* 错误码
* */
  @RpcParam(ParamLocation.BODY)
  public ApiErrorCode code;

  /*
* 消息
* */
  @RpcParam(ParamLocation.BODY)
  public String message;

  /*
* 日志ID
* */
  @b_2("log_id")
  @RpcParam(ParamLocation.BODY)
  public String logID;

  /**
   * False when the key is absent.
   */
  @b_2("load_more_now")
  @RpcParam(ParamLocation.BODY)
  public boolean loadMoreNow;

  /*
* 返回数据
* */
  @RpcParam(ParamLocation.BODY)
  public BookTabData data;

  /*
* 缓存状态
* */
  @b_2("tt_stable")
  @RpcParam(ParamLocation.HEADER)
  public String tTStable;

  /*
* 缓存控制头
* */
  @b_2("Cache-Control")
  @RpcParam(ParamLocation.HEADER)
  public String cacheControl;

  /**
   * ParamLocation is also used by the annotations in this class.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
