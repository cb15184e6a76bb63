package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasTicketRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcConstants.class;
  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;
  /**
   * templateId is a primitive long, so an unset template reads as 0.
   */
  @b_2("template_id")
  public long templateId;
}
