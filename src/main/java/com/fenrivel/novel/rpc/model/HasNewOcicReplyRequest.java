package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasNewOcicReplyRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcConstants.class;
  /**
   * Carries only the shared NovelCommonParam block and has no per-call fields.
   */
  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;
}
