/*
 * Payload model of four strings: a book id, a line of text, a thumbnail URL and an open URL, each
 * mapped by Gson to its key, with text keyed by its field name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookshelfAnnounceData implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 书籍id
* */
  @SerializedName("book_id")
  public String bookId;

  /*
* 文案
* */
  public String text;

  /*
* thumb_url
* */
  @SerializedName("thumb_url")
  public String thumbUrl;

  /*
* open_url
* */
  @SerializedName("open_url")
  public String openUrl;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
