/*
 * Carries one privilege record over RPC: an id, a name, three time fields kept as raw strings, a
 * list of ad position strings and a free-form extra string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class PrivilegeItem implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  public String id;

  public String name;

  @SerializedName("left_time")
  public String leftTime;

  /**
   * Bound to the JSON key star_time exactly as spelled here.
   */
  @SerializedName("star_time")
  public String startTime;

  @SerializedName("expire_time")
  public String expireTime;

  @SerializedName("ad_position_str_list")
  public List<String> adPositionStrList;
  public String extra;

}
