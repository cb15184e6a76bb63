/*
 * Wraps a shared Post under post_data together with a cell_id string, so both travel in one Gson
 * payload.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PostSharedContentData implements Serializable{
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("post_data")
  public Post postData;

  @SerializedName("cell_id")
  public String cellId;


}
