package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookTopicResponse implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  @b_2("log_id")
  public String logID;

  public String message;

  public ApiErrorCode code;

  @b_2("tt_stable")
  public String tTStable;

  /**
   * Payload is a BookTopic.
   */
  public BookTopic data;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
