/*
 * Request holding only the shared I18nNovelCommonParam, sent under the NovelCommonParam key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncBookmarkRequest implements Serializable {
  /**
   * Left null unless set; Gson then omits the key by default.
   */
  @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
