/*
 * Refund scene codes 0 to 2, each serialized through @SerializedName as its code string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RefundSceneType {
  @SerializedName("0")
  VipRefund(0),
  @SerializedName("1")
  PraiseRefund(1),
  @SerializedName("2")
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
   * Codes outside 0–2 return null. Callers converting a raw int should check for that first, since
   * a switch on a null enum throws NullPointerException.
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
