package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasNewOcicReplyResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcConstants.class;
  public ApiErrorCode code;
  /**
   * data may be null, so check it before reading hasNewOcicReply.
   */
  public HasNewOcicReplyData data;
  @b_2("log_id")
  public String logID;
  public String message;
}
