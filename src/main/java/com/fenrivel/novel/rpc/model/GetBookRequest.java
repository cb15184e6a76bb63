package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The book id here is bid, a String, and offset and limit are 0 when unset.
 */
@RpcKeep
public class GetBookRequest implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Null when unset.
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
  @b_2("cold_start_type")
  public ColdStartType coldStartType;

  /*
* 获取起始位置
* */
  public long offset;

  /*
* 召回策略
* */
  @b_2("recall_strategy")
  public String recallStrategy;

  /*
* 需要获取的数量
* */
  public long limit;

  /*
* 客户端传递的国际化通用参数
* */
  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /*
* 二级channel
* */
  @b_2("sub_channel")
  public String subChannel;

  @b_2("cell_id")
  public String cellId;

  @b_2("media_source")
  public String mediaSource;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
