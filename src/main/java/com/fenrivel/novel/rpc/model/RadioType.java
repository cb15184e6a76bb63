/*
 * Enumerates radio network kinds with codes 0 to 4, including UNKNOWN at 0. Gson writes each
 * constant as its quoted code, and findByValue maps an int back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum RadioType {
  @SerializedName("0")
  UNKNOWN(0),
  @SerializedName("1")
  GSM(1),
  @SerializedName("2")
  CDMA(2),
  @SerializedName("3")
  WCDMA(3),
  @SerializedName("4")
  LTE(4);

  RadioType(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Code 0 returns UNKNOWN, while any code outside 0 to 4, such as 5, returns null rather than
   * UNKNOWN.
   */
  public static RadioType findByValue(int value) {
    switch (value) {
      case 0: {
        return RadioType.UNKNOWN;
      }
      case 1: {
        return RadioType.GSM;
      }
      case 2: {
        return RadioType.CDMA;
      }
      case 3: {
        return RadioType.WCDMA;
      }
      case 4: {
        return RadioType.LTE;
      }
      default: {
        return null;
      }
    }
  }

}
