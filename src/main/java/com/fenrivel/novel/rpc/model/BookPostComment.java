package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BookPostComment implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  @FieldAlias("comment_cnt")
  public long commentCnt;

  public java.util.List<com.fenrivel.novel.rpc.model.NovelComment> comments;

  @FieldAlias("has_more")
  public boolean hasMore;

  @FieldAlias("next_offset")
  public long nextOffset;

  /**
   * topComment and topReply are separate references, and either may be null whatever comments
   * holds. hasMore and nextOffset read false and 0 when unset.
   */
  @FieldAlias("top_comment")
  public com.fenrivel.novel.rpc.model.NovelComment topComment;

  @FieldAlias("top_reply")
  public com.fenrivel.novel.rpc.model.NovelReply topReply;
}
