/*
 * Refund order states keyed by int codes. Because 0 is the fail constant, an int left at its
 * default decodes to RefundOrderFail rather than to null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RefundStatus {
  @SerializedName("0")
  RefundOrderFail(0),
  @SerializedName("1")
  RefundOrderSuccess(1),
  @SerializedName("2")
  RefundOrderInit(2),
  ;

  private final int value;

  RefundStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for codes other than 0, 1 and 2.
   */
  public static RefundStatus findByValue(int value) { 
    switch (value) {
      case 0:
        return RefundOrderFail;
      case 1:
        return RefundOrderSuccess;
      case 2:
        return RefundOrderInit;
      default:
        return null;
    }
  }
}
