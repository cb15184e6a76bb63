package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* 获取书籍音频的时间点信息
* */
@RpcKeep
public class GetAudioTimePointRequest implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Item id is a String here, while several requests in this package use long ids.
   */
  @b_2("item_id")
  public String itemId;

  /**
   * Primitive int, so an unset tone id is 0 and looks the same as an explicit 0.
   */
  @b_2("tone_id")
  public int toneId;

  /**
   * Typed as FizzoAudioTimePointReqType, not the GetAudioTimePointReqType enum defined in this
   * package.
   */
  @b_2("req_type")
  public FizzoAudioTimePointReqType reqType;

  /**
   * Defaults to false when not set.
   */
  @b_2("not_need_rich_content")
  public boolean notNeedRichContent;

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
