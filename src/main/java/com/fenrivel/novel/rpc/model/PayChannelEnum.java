package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Each SerializedName string must match its int value, because Gson uses it as the constant's
 * name.
 */
@RpcKeep
public enum PayChannelEnum {
  @SerializedName("1")
  RMB_FROM_GATEWAY(1),

  @SerializedName("2")
  TTNOVEL_COIN(2),

  @SerializedName("3")
  MIX_RMB_AND_NOVEL_COIN(3),;

  private final int value;

  private PayChannelEnum(int value) {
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
  public static PayChannelEnum findByValue(int value) { 
    // Only 1 to 3 resolve. 0, the default of an unset int, returns null because no constant holds
    // it.
    switch (value) {
      case 1:
        return RMB_FROM_GATEWAY;
      case 2:
        return TTNOVEL_COIN;
      case 3:
        return MIX_RMB_AND_NOVEL_COIN;
      default:
        return null;
    }
  }
}
