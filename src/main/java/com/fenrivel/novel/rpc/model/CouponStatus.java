package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CouponStatus {
    @b_2("0")
    Available(0), @b_2("1")
    Used(1), @b_2("2")
    Freeze(2);

   CouponStatus(int value) {
      this.value = value;
   }

   private final int value;

   public int getValue() {
      return value;
   }

   /**
    * Returns null for any value outside 0 to 2; callers must handle that rather than expect an
    * exception.
    */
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
