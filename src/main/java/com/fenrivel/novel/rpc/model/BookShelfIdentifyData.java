package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BookShelfIdentifyData implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  @FieldAlias("book_id")
  public String bookId;

  /**
   * bookType is a reference, so it may be null even when bookId is set; check both.
   */
  @FieldAlias("book_type")
  public com.fenrivel.novel.rpc.model.BookType bookType;
}
