package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasGotOcicReplyResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcConstants.class;
  public ApiErrorCode code;
  /**
   * data refers to a class with no fields, so whether it is null is the only information it can
   * hold.
   */
  public HasGotOcicReplyData data;
  @b_2("log_id")
  public String logID;
  public String message;
}
