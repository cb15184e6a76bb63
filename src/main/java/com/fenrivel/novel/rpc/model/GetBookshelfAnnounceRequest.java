/*
 * Request model whose only payload is the common parameter object under NovelCommonParam; Gson
 * leaves it out of the output when it is null, since nulls are skipped by default.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookshelfAnnounceRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 通用基础参数
* */
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
