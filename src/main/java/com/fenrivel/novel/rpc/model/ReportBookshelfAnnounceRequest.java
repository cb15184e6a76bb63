/*
 * A request body that reports a bookshelf announcement event for a book. It carries the book id,
 * the Show or Click scene and the common novel parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportBookshelfAnnounceRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  @SerializedName("book_id")
  public String bookId; 

  /**
   * Has no annotation, so the key is scene, and its enum value is written as "1" or "2".
   */
  public ReportBookshelfAnnounceScene scene; 

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 
}
