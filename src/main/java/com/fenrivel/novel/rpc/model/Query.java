/*
 * Bundles a UserInfo, a long event time and a params string under the PascalCase keys User,
 * EventTime and Params; params stays a raw string that this class does not parse.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("unused")
public class Query implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("User")
  public UserInfo user;

  @SerializedName("EventTime")
  public long eventTime;

  @SerializedName("Params")
  public String params;
}
