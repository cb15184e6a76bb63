/*
 * Payload model pairing a list of BookReadHistoryData records with a channel id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetBookReadHistoryData implements Serializable {

  private static final long serialVersionUID = 0L;

  @SerializedName("data_list")
  public List<BookReadHistoryData> dataList;

  /**
   * A primitive long, so a missing channel_id reads as 0 and can't be told apart from a sent 0.
   */
  @SerializedName("channel_id")
  public long channelId;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
