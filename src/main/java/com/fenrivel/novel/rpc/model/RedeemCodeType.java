package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RedeemCodeType {
  @b_2("1")
  SevenDaysFreeVip(1),
  @b_2("2")
  MulTimesVip(2),
  @b_2("3")
  ActivityMulTimesVip(3),
  @b_2("4")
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
   * Codes start at 1. Zero is not a constant and returns null, as does any value above 4.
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
