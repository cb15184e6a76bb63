package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BookDislikeReason implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  public String reason;

  @FieldAlias("reason_english_name")
  public String reasonEnglishName;

  /**
   * The wire key is plain "code", though the field is named reasonCode.
   */
  @FieldAlias("code")
  public long reasonCode;
}
