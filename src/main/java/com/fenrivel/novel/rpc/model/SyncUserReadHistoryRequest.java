/*
 * Read-history request with a list of BookType values, a boolean under X-Xs-From-Web and the
 * shared I18nNovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class SyncUserReadHistoryRequest implements Serializable {

  /**
   * Null when unset; Gson then leaves book_types out by default rather than sending an empty list.
   */
  @SerializedName("book_types")
  public List<BookType> bookTypes;

    /**
     * Same HEADER tag and X-Xs-From-Web key as in SyncBookshelfRequest; false unless set.
     */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;

  @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
