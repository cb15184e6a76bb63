package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldTypeRef;
import app.serialize.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Envelope for the V1 call: code and message describe the outcome, and data holds the payload.
 */
@RpcKeep
public class AudioPlayInfoResponse implements Serializable {
  public ApiErrorCode code;
  public String message;
  @FieldAlias("log_id")
  public String logID;
  @FieldAlias("tt_stable")
  public String tTStable;
  public AudioPlayInfoData data;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldTypeRef.class;
}
