/*
 * Maps codes 1 to 3 to the three radio book kinds, with Gson using the quoted code as each
 * constant's JSON value.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RadioBookType {

  @SerializedName("1")
  National(1),

  @SerializedName("2")
  Regional(2),

  @SerializedName("3")
  Networkd(3),

  /**
   * This semicolon after the trailing comma ends the constant list, so new constants go above it.
   */
  ;

  RadioBookType(int value) {
    this.value = value;
  }

  private final int value;

  public int getValue() {
    return this.value;
  }

  public static RadioBookType findByValue(int value) {
    switch (value) {
      case 1:
        return National;
      case 2:
        return Regional;
      case 3:
        return Networkd;
      default:
        return null;
    }
  }
}
