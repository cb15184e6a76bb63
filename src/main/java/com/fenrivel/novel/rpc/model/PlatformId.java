package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Values 1, 2, 4, 8 and 16 are single bits, and 6 equals IPHONE | IPAD (2 | 4).
 */
@RpcKeep
public enum PlatformId {
  @SerializedName("0")
  UNKNOW(0),
  @SerializedName("1")
  ANDROID(1),
  @SerializedName("2")
  IPHONE(2),
  @SerializedName("4")
  IPAD(4),
  @SerializedName("6")
  IOS(6),
  @SerializedName("8")
  WAP(8),
  @SerializedName("16")
  WEB(16),;

  private final int value;

  private PlatformId(int value) {
    this.value = value;
  }

  /**
   * Returns the integer value of this constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Finds the constant with the given integer value.
   * @return null if the value is not found.
   */
  public static PlatformId findByValue(int value) { 
    // Only exact values match. A combined value such as 3 (1 | 2) returns null rather than being
    // split into flags.
    switch (value) {
      case 0:
        return UNKNOW;
      case 1:
        return ANDROID;
      case 2:
        return IPHONE;
      case 4:
        return IPAD;
      case 6:
        return IOS;
      case 8:
        return WAP;
      case 16:
        return WEB;
      default:
        return null;
    }
  }
}
