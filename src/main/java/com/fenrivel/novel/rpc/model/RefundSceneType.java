package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RefundSceneType {
  @b_2("0")
  VipRefund(0),
  @b_2("1")
  PraiseRefund(1),
  @b_2("2")
  RechargeRefund(2),
  ;

  private final int value;

  RefundSceneType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Unknown codes yield null. A new refund scene needs a matching case here, or lookups of its
   * code will return null.
   */
  public static RefundSceneType findByValue(int value) { 
    switch (value) {
      case 0:
        return VipRefund;
      case 1:
        return PraiseRefund;
      case 2:
        return RechargeRefund;
      default:
        return null;
    }
  }
}
