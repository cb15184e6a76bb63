package com.fenrivel.novel.rpc.model;

import app.core.rpc.annotation.HeaderParam;
import app.core.rpc.annotation.RequestMarker;
import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RequestMarker
@RpcKeep
public class SyncBookshelfRequest implements Serializable {

  /**
   * Marked as a header parameter; as a primitive boolean it reads false unless set to true.
   */
  @HeaderParam(HeaderKeys.HEADER)
  @FieldAlias("X-Xs-From-Web")
    public boolean isFromWeb;

  @FieldAlias("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
