/*
 * Gson-mapped key for one bookshelf item, pairing a book id with its book type.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookShelfIdentifyData implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("book_id")
  public String bookId;

  /**
   * Typed as BookType, not BookShelfBookType, the same pairing that BookReadHistoryData uses.
   */
  @SerializedName("book_type")
  public com.fenrivel.novel.rpc.model.BookType bookType;
}
