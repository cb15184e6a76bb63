package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HistoryInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcConstants.class;
  @b_2("book_id")
  public String bookId;
  @b_2("book_type")
  public BookType bookType;
  @b_2("item_id")
  public String itemId;
  /**
   * itemOrder is held as a String, and sorting it as text puts "10" before "9". Parse it before
   * comparing numerically.
   */
  @b_2("item_order")
  public String itemOrder;
  /**
   * This is a primitive long, so an unset read time reads as 0.
   */
  @b_2("read_timestamp_ms")
  public long readTimestampMs;
}
