/*
 * Lists comment states with their wire numbers and converts ints back to constants. The numbers
 * run from -1 to 8 but skip 6, so findByValue(6) returns null like any unlisted value, while -1
 * gives Unknow.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CommentStatus {
    @SerializedName("-1")
    Unknow(-1), @SerializedName("0")
    Delete(0), @SerializedName("1")
    Visible(1), @SerializedName("2")
    SelfVisible(2), @SerializedName("3")
    FriendVisible(3), @SerializedName("4")
    Publish(4), @SerializedName("5")
    Start(5), @SerializedName("7")
    UnProcessed(7), @SerializedName("8")
    PartVisible(8);

   CommentStatus(int value) {
      this.value = value;
   }

   private final int value;

   public int getValue() {
      return value;
   }

   /**
    * Each case mirrors a constructor argument. The null default covers both the gap at 6 and any
    * number outside -1..8.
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
