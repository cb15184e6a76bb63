/*
 * Payload with one boolean from has_ticket; because it is primitive, it reads false when the key
 * is absent, the same as an explicit false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasTicketData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  @SerializedName("has_ticket")
  public boolean hasTicket;
}
