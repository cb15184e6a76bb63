/*
 * Holds an original URI beside a uri, key and domain. Only origin_uri is renamed for JSON; the
 * other fields use their own names as keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ParaUrlData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("origin_uri")
  public String originUri;
  public String uri;

  public String key;

  public String domain;

}
