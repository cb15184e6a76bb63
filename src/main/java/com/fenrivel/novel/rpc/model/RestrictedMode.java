/*
 * Restricted-mode states with an explicit unknown constant at 0, followed by on, off and a strict
 * on state at codes 1 to 3.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RestrictedMode {
  @SerializedName("0")
  RestrictedModeUnknown(0),
  @SerializedName("1")
  On(1),
  @SerializedName("2")
  Off(2),
  @SerializedName("3")
  StrictModeOn(3),
  ;

  private final int value;

  RestrictedMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Code 0 maps to RestrictedModeUnknown rather than null. Only codes outside 0–3 return null,
   * e.g. findByValue(4).
   */
  public static RestrictedMode findByValue(int value) { 
    switch (value) {
      case 0:
        return RestrictedModeUnknown;
      case 1:
        return On;
      case 2:
        return Off;
      case 3:
        return StrictModeOn;
      default:
        return null;
    }
  }
}
