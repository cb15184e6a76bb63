/*
 * Marks a position in text by paragraph index and the offset within that paragraph. The isTitle
 * flag is an int here, not a boolean as in ReaderSentencePart.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReaderPoint implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  public int para;

  @SerializedName("para_off")
  public int paraOff;

  @SerializedName("is_title")
  public int isTitle;
}
