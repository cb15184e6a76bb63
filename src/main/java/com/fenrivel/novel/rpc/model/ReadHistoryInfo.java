/*
 * Pairs the last read ApiItemInfo with an ApiBookInfo for one read history entry.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("unused")
public class ReadHistoryInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  @SerializedName("last_read_item_info")
  public ApiItemInfo lastReadItemInfo;

  /**
   * The key book_id carries a whole ApiBookInfo object, not a plain id.
   */
  @SerializedName("book_id")
  public ApiBookInfo bookInfo;
}
