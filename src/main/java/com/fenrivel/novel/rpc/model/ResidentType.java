/*
 * The resident type, with codes 1 to 3 for Main, Home and Work, serialized by @SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ResidentType {
  @SerializedName("1")
  Main(1),
  @SerializedName("2")
  Home(2),
  @SerializedName("3")
  Work(3),
  ;

  private final int value;

  ResidentType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for codes other than 1, 2 or 3, including the default 0.
   */
  public static ResidentType findByValue(int value) { 
    switch (value) {
      case 1:
        return Main;
      case 2:
        return Home;
      case 3:
        return Work;
      default:
        return null;
    }
  }
}
