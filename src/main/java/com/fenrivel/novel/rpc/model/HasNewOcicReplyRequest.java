/*
 * Request body for the HasNewOcicReply check; it carries only the shared NovelCommonParam block
 * and no query-specific field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasNewOcicReplyRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;
}
