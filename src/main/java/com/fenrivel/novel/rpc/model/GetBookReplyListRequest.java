package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookReplyListRequest implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  @b_2("book_id")
  public long bookId;

  /**
   * Both ids are primitive long and are 0 when unset.
   */
  @b_2("comment_id")
  public long commentId;

  @b_2("service_id")
  public NovelCommentServiceId serviceId;

  /**
   * Neither offset nor count is bounds-checked here, and both are 0 when unset.
   */
  public long offset;

  public long count;

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
