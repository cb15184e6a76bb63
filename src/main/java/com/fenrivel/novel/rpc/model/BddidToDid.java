/*
 * Gson-mapped holder for a single device identifier, read from or written to the JSON key
 * device_id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BddidToDid implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  /**
   * Stays 0 when the key is absent, because Gson leaves the Java default in place.
   */
  @SerializedName("device_id")
  public long deviceId;
}
