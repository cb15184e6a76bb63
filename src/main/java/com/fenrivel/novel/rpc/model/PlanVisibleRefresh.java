package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PlanVisibleRefresh {
  @SerializedName("0")
  NONE(0),
  @SerializedName("1")
  REFRESH(1),
  @SerializedName("2")
  LASTHASBOOKSHELF(2),;

  private final int value;

  private PlanVisibleRefresh(int value) {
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
  public static PlanVisibleRefresh findByValue(int value) { 
    // 0 resolves to NONE, so an unset int field yields NONE. Any value outside 0 to 2 returns
    // null.
    switch (value) {
      case 0:
        return NONE;
      case 1:
        return REFRESH;
      case 2:
        return LASTHASBOOKSHELF;
      default:
        return null;
    }
  }
}
