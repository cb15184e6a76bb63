/*
 * Payload with a single boolean read from has_new_ocic_reply; as a primitive, it is false both
 * when the server sends false and when the key is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasNewOcicReplyData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  @SerializedName("has_new_ocic_reply")
  public boolean hasNewOcicReply;
}
