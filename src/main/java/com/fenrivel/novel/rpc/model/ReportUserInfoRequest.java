package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportUserInfoRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 

  /**
   * A short that defaults to 0. Besides this, the request carries only the common parameters.
   */
  @b_2("delete_review_record")
  public short deleteReviewRecord; 
}
