/*
 * One tone entry with a title, a related item id, a gray flag and a book id, held as public fields
 * mapped by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AudioToneInfo implements Serializable {
  public String title;
  /**
   * Gson matches the key exactly as spelled, realted_item_id, so editing this string changes which
   * key is read.
   */
  @SerializedName("realted_item_id")
  public String realtedItemId;
  @SerializedName("is_gray")
  public boolean isGray;
  /**
   * 有声书的book_id
   */
  @SerializedName("book_id")
  public String bookId;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
