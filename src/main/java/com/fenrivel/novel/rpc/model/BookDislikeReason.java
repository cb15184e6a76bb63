/*
 * Gson-mapped dislike reason made of display text, an English name and a numeric code.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookDislikeReason implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  public String reason;

  @SerializedName("reason_english_name")
  public String reasonEnglishName;

  /**
   * Read from the JSON key code; it has the same long type as dislikeBookReasonCode in
   * BookActionRequest.
   */
  @SerializedName("code")
  public long reasonCode;
}
