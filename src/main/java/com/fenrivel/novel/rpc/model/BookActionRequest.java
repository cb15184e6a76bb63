package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BookActionRequest implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  @FieldAlias("book_id")
  public String bookId;

  @FieldAlias("question_id")
  public int questionId;

  @FieldAlias("cumulative_read_item_num")
  public long cumulativeReadItemNum;

  /**
   * The wire key is "dislike_book_reson_code" as spelled, and the field name differs; changing the
   * alias breaks matching.
   */
  @FieldAlias("dislike_book_reson_code")
  public long dislikeBookReasonCode;

  public String position;

  @FieldAlias("cumulative_read_time")
  public long cumulativeReadTime;

  @FieldAlias("vote_options")
  public String voteOptions;

  @FieldAlias("action_type")
  public com.fenrivel.novel.rpc.model.UgcActionType actionType;

  /**
   * The key "NovelCommonParam" is capitalized, unlike the snake_case keys beside it.
   */
  @FieldAlias("NovelCommonParam")
  public com.fenrivel.novel.rpc.model.I18nNovelCommonParam novelCommonParam;
}
