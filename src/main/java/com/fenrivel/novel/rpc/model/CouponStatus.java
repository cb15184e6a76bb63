/*
 * Three coupon states numbered 0 to 2, which Gson writes as the strings "0" to "2". findByValue
 * returns the constant for 0, 1 or 2 and null for anything else, e.g. 3.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CouponStatus {
    @SerializedName("0")
    Available(0), @SerializedName("1")
    Used(1), @SerializedName("2")
    Freeze(2);

   CouponStatus(int value) {
      this.value = value;
   }

   private final int value;

   public int getValue() {
      return value;
   }

   public static CouponStatus findByValue(int value) { 
      switch (value) {
         case 0:
         return Available;
         case 1:
         return Used;
         case 2:
         return Freeze;
         default:
         return null;
      }
   }
}
