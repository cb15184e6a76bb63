/*
 * Gson-mapped read-history item: the book id and type, full book info, read and update times in
 * milliseconds, and a delete flag.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookReadHistoryData implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("book_id")
  public String bookId;

  @SerializedName("book_type")
  public com.fenrivel.novel.rpc.model.BookType bookType;

  @SerializedName("book_info")
  public com.fenrivel.novel.rpc.model.ApiBookInfo bookInfo;

  /**
   * Both timestamps are long millisecond values and read as 0 when missing; isDelete reads as
   * false.
   */
  @SerializedName("read_timestamp_ms")
  public long readTimestampMs;

  @SerializedName("update_timestamp_ms")
  public long updateTimestampMs;

  @SerializedName("is_delete")
  public boolean isDelete;
}
