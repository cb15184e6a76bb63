/*
 * Holds a signature, a long timestamp and a nonce under the capitalized JSON keys Signature,
 * Timestamp and Nonce; the class only carries these values and computes nothing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AuthData implements Serializable {
  @SerializedName("Signature")
  public String signature;
  @SerializedName("Timestamp")
  public long timestamp;
  @SerializedName("Nonce")
  public String nonce;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
