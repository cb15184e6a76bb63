/*
 * Enumerates redeem-code kinds with codes starting at 1, not 0. Gson reads and writes them by
 * those codes in string form.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RedeemCodeType {
  @SerializedName("1")
  SevenDaysFreeVip(1),
  @SerializedName("2")
  MulTimesVip(2),
  @SerializedName("3")
  ActivityMulTimesVip(3),
  @SerializedName("4")
  AwardUserOnceUseVip(4),
  ;

  private final int value;

  RedeemCodeType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * There is no constant for 0, so findByValue(0) returns null, as does any code above 4. A zero
   * left in an uninitialized int therefore does not map to a type.
   */
  public static RedeemCodeType findByValue(int value) { 
    switch (value) {
      case 1:
        return SevenDaysFreeVip;
      case 2:
        return MulTimesVip;
      case 3:
        return ActivityMulTimesVip;
      case 4:
        return AwardUserOnceUseVip;
      default:
        return null;
    }
  }
}
