package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BookReadHistoryData implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  @FieldAlias("book_id")
  public String bookId;

  @FieldAlias("book_type")
  public com.fenrivel.novel.rpc.model.BookType bookType;

  @FieldAlias("book_info")
  public com.fenrivel.novel.rpc.model.ApiBookInfo bookInfo;

  /**
   * These are primitive longs, so an unset timestamp reads as 0, which cannot be told apart from a
   * real 0. isDelete likewise defaults to false.
   */
  @FieldAlias("read_timestamp_ms")
  public long readTimestampMs;

  @FieldAlias("update_timestamp_ms")
  public long updateTimestampMs;

  @FieldAlias("is_delete")
  public boolean isDelete;
}
