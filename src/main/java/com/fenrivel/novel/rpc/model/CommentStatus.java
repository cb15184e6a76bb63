package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CommentStatus {
    /**
     * Values start at -1 and skip 6, so findByValue(6) returns null.
     */
    @b_2("-1")
    Unknow(-1), @b_2("0")
    Delete(0), @b_2("1")
    Visible(1), @b_2("2")
    SelfVisible(2), @b_2("3")
    FriendVisible(3), @b_2("4")
    Publish(4), @b_2("5")
    Start(5), @b_2("7")
    UnProcessed(7), @b_2("8")
    PartVisible(8);

   CommentStatus(int value) {
      this.value = value;
   }

   private final int value;

   public int getValue() {
      return value;
   }

   /**
    * Returns null, not Unknow, for unmatched values; Unknow comes back only for -1.
    */
   public static CommentStatus findByValue(int value) { 
      switch (value) {
         case -1:
         return Unknow;
         case 0:
         return Delete;
         case 1:
         return Visible;
         case 2:
         return SelfVisible;
         case 3:
         return FriendVisible;
         case 4:
         return Publish;
         case 5:
         return Start;
         case 7:
         return UnProcessed;
         case 8:
         return PartVisible;
         default:
         return null;
      }
   }
}
