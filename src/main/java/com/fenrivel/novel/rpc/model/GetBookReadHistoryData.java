package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetBookReadHistoryData implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Null when absent, not an empty list.
   */
  @b_2("data_list")
  public List<BookReadHistoryData> dataList;

  /**
   * Primitive long, so it is 0 when absent.
   */
  @b_2("channel_id")
  public long channelId;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
