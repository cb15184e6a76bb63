/*
 * Request model that names a book and cell, a return type, a genre and a cold start type, and an
 * offset and limit window, plus channel, recall and media strings and the common parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  /**
   * This field, bid, extra, genre and cid have no SerializedName, so Gson keys them by their Java
   * names.
   */
  public ReturnBookType type;

  /*
* 书籍id
* */
  public String bid;

  public String extra;

  public I18nNovelGenre genre;

  public String cid;

  /*
* 冷启动类型
* */
  @SerializedName("cold_start_type")
  public ColdStartType coldStartType;

  /*
* 获取起始位置
* */
  public long offset;

  /*
* 召回策略
* */
  @SerializedName("recall_strategy")
  public String recallStrategy;

  /*
* 需要获取的数量
* */
  public long limit;

  /*
* 客户端传递的国际化通用参数
* */
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /*
* 二级channel
* */
  @SerializedName("sub_channel")
  public String subChannel;

  @SerializedName("cell_id")
  public String cellId;

  @SerializedName("media_source")
  public String mediaSource;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
