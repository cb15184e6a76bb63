/*
 * How a resident location is located, coded 1 and 2 with no constant for 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ResidentLocateType {
  @SerializedName("1")
  IP(1),
  @SerializedName("2")
  GPS(2),
  ;

  private final int value;

  ResidentLocateType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for 0 and for any code other than 1 and 2.
   */
  public static ResidentLocateType findByValue(int value) { 
    switch (value) {
      case 1:
        return IP;
      case 2:
        return GPS;
      default:
        return null;
    }
  }
}
