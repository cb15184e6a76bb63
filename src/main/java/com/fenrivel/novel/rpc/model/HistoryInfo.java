/*
 * Serializable history entry naming a book and one item in it, with the book's BookType, the
 * item's order held as a string, and a long read_timestamp_ms that is 0 when absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HistoryInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  @SerializedName("book_id")
  public String bookId;
  @SerializedName("book_type")
  public BookType bookType;
  @SerializedName("item_id")
  public String itemId;
  @SerializedName("item_order")
  public String itemOrder;
  @SerializedName("read_timestamp_ms")
  public long readTimestampMs;
}
