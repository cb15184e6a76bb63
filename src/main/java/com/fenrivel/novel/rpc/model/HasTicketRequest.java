/*
 * Request body that asks about one template, sending its long template_id with the shared
 * NovelCommonParam block; an unset templateId goes out as 0.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasTicketRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;
  @SerializedName("template_id")
  public long templateId;
}
