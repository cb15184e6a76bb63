package com.fenrivel.novel.rpc.model;

import lib.net.rpc.annotation.UgStateProvider;
import lib.net.rpc.annotation.ParamBinding;
import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
@UgStateProvider
public class BookEndRecommendRequest implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  @FieldAlias("book_id")
  public String bookId;

  @FieldAlias("NovelCommonParam")
  public com.fenrivel.novel.rpc.model.I18nNovelCommonParam novelCommonParam;

  public com.fenrivel.novel.rpc.model.I18nNovelGenre genre;

  /**
   * This field is bound to the header location, so its alias is a header name, not a body key. As
   * a primitive boolean it defaults to false.
   */
  @FieldAlias("X-Xs-From-Web")
  @ParamBinding(ParamLocation.HEADER)
  public boolean isFromWeb;

  @FieldAlias("time_zone")
  public String timeZone;
}
