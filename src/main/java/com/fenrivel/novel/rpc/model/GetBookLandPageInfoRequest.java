package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookLandPageInfoRequest implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /*
* 书籍id
* */
  @b_2("book_id")
  public String bookId;

  /**
   * Null when unset. The only possible value is tt_anchor_page.
   */
  @b_2("req_scene")
  public GetBookLandPageInfoReqScene reqScene;

  /*
* 通用请求参数
* */
  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
