package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BddidToDid implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  /**
   * This is a 64-bit long; narrowing it to int would cut off ids above 2^31-1.
   */
  @FieldAlias("device_id")
  public long deviceId;
}
