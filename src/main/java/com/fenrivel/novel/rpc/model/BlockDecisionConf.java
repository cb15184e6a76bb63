/*
 * Gson-mapped set of response parts: a status code, extra headers, a content type and a body
 * string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BlockDecisionConf implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  /**
   * Gson binds this field by its SerializedName key, not by its Java name, so the key must stay
   * exactly as written for payloads to map onto it.
   */
  @SerializedName("statuc_code")
  public int statusCode;

  @SerializedName("custom_headers")
  public java.util.Map<String, String> customHeaders;

  @SerializedName("content_type")
  public String contentType;

  public String content;
}
