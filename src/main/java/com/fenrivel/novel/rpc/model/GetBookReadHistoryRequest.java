package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.RpcParam;
import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class GetBookReadHistoryRequest implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /*
* 通用基础参数
* */
  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /*
* 书籍类型
* */
  @b_2("book_type")
  public BookType bookType;

  /**
   * A single String, held alongside the enum bookType above. Both may be set.
   */
  @b_2("book_type_list")
  public String bookTypeList;

  /**
   * The only field with RpcParam, marked HEADER and false by default.
   */
  @b_2("X-Xs-From-Web")
  @RpcParam(ParamLocation.HEADER)
  public boolean isFromWeb;

  private static Class fieldTypeClassRef = ParamLocation.class;

}
