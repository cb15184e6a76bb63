/*
 * Gson-mapped request for recommendations tied to one book. It carries a genre, a time zone, the
 * common parameter block and a header flag.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.UgStateProvider;
import app.rpc.annotation.Param;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
@UgStateProvider
public class BookEndRecommendRequest implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("book_id")
  public String bookId;

  @SerializedName("NovelCommonParam")
  public com.fenrivel.novel.rpc.model.I18nNovelCommonParam novelCommonParam;

  public com.fenrivel.novel.rpc.model.I18nNovelGenre genre;

  /**
   * The only field here tagged ParamType.HEADER, unlike the untagged fields, so it goes out as the
   * header X-Xs-From-Web; when unset it is false.
   */
  @SerializedName("X-Xs-From-Web")
  @Param(ParamType.HEADER)
  public boolean isFromWeb;

  @SerializedName("time_zone")
  public String timeZone;
}
