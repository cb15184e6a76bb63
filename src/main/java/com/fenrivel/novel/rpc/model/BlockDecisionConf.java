package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BlockDecisionConf implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  /**
   * The wire key is matched exactly as spelled, "statuc_code"; changing the alias would stop this
   * field being filled.
   */
  @FieldAlias("statuc_code")
  public int statusCode;

  @FieldAlias("custom_headers")
  public java.util.Map<String, String> customHeaders;

  @FieldAlias("content_type")
  public String contentType;

  public String content;
}
