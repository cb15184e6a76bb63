package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BookComment implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  @FieldAlias("comment_cnt")
  public long commentCnt;

  public java.util.List<com.fenrivel.novel.rpc.model.NovelComment> comments;

  @FieldAlias("has_more")
  public boolean hasMore;

  /**
   * hasMore and nextOffset form the paging pair. Both are primitives, so when unset they read
   * false and 0 rather than null.
   */
  @FieldAlias("next_offset")
  public long nextOffset;

  @FieldAlias("user_comment")
  public com.fenrivel.novel.rpc.model.NovelComment userComment;
}
