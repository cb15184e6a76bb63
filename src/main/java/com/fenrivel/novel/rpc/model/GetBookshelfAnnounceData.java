package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Every field is a String, including book_id, and is null when absent.
 */
@RpcKeep
public class GetBookshelfAnnounceData implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /*
* 书籍id
* */
  @b_2("book_id")
  public String bookId;

  /*
* 文案
* */
  public String text;

  /*
* thumb_url
* */
  @b_2("thumb_url")
  public String thumbUrl;

  /*
* open_url
* */
  @b_2("open_url")
  public String openUrl;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
