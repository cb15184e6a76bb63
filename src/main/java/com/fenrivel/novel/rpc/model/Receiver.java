/*
 * A two-valued receiver code, 0 and 1, written as "0" and "1" in JSON through @SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum Receiver {
  @SerializedName("0")
  FIZZO(0),
  @SerializedName("1")
  UG(1),
  ;

  private final int value;

  Receiver(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Unknown codes, meaning anything but 0 or 1, give null.
   */
  public static Receiver findByValue(int value) { 
    switch (value) {
      case 0:
        return FIZZO;
      case 1:
        return UG;
      default:
        return null;
    }
  }
}
