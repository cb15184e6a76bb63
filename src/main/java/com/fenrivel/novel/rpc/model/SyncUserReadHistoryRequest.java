package com.fenrivel.novel.rpc.model;

import app.core.rpc.annotation.HeaderParam;
import app.core.rpc.annotation.RequestMarker;
import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RequestMarker
@RpcKeep
public class SyncUserReadHistoryRequest implements Serializable {

  /**
   * A reference list; unset it is null, not empty.
   */
  @FieldAlias("book_types")
  public List<BookType> bookTypes;

    /**
     * Same header flag as in SyncBookshelfRequest; primitive, so it reads false unless set.
     */
    @HeaderParam(HeaderKeys.HEADER)
    @FieldAlias("X-Xs-From-Web")
    public boolean isFromWeb;

  @FieldAlias("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
