/*
 * Request carrying the shared I18nNovelCommonParam and a boolean under X-Xs-From-Web; the class is
 * marked @UgStateProvider.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class SyncBookshelfRequest implements Serializable {

  /**
   * Tagged ParamType.HEADER under the key X-Xs-From-Web; as a primitive it holds false unless set.
   */
  @Param(ParamType.HEADER)
  @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;

  @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
