/*
 * Request model whose only payload field is the shared I18nNovelCommonParam object, which Gson
 * reads and writes under the JSON key NovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetAgeSelectPointRequest implements Serializable {

  /**
   * Java serialization compares this id when reading a stream; it stays 0L here.
   */
  private static final long serialVersionUID = 0L;

  /*
* 通用参数
* */
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamType import in this file.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
