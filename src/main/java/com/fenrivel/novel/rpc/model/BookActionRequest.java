/*
 * Gson-mapped request describing one user action on a book. It carries the action type, the book
 * id, reading counters, an optional dislike reason code or vote options, and the shared common
 * parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookActionRequest implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("book_id")
  public String bookId;

  @SerializedName("question_id")
  public int questionId;

  @SerializedName("cumulative_read_item_num")
  public long cumulativeReadItemNum;

  /**
   * Gson matches the SerializedName key, not the field name, so the key must stay exactly as
   * written for this value to be read or sent.
   */
  @SerializedName("dislike_book_reson_code")
  public long dislikeBookReasonCode;

  public String position;

  @SerializedName("cumulative_read_time")
  public long cumulativeReadTime;

  @SerializedName("vote_options")
  public String voteOptions;

  @SerializedName("action_type")
  public com.fenrivel.novel.rpc.model.UgcActionType actionType;

  /**
   * The same common parameter type that BookEndRecommendRequest carries under the identical key.
   */
  @SerializedName("NovelCommonParam")
  public com.fenrivel.novel.rpc.model.I18nNovelCommonParam novelCommonParam;
}
