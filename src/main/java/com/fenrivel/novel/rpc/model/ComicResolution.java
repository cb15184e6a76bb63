/*
 * Two resolution levels, 1 and 2, which Gson writes as "1" and "2". findByValue maps 1 or 2 back
 * to a constant and returns null for any other int, such as 0 or 3.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ComicResolution {
    @SerializedName("1")
    Level1(1), @SerializedName("2")
    Level2(2);

   ComicResolution(int value) {
      this.value = value;
   }

   private final int value;

   public int getValue() {
      return value;
   }

   public static ComicResolution findByValue(int value) { 
      switch (value) {
         case 1:
         return Level1;
         case 2:
         return Level2;
         default:
         return null;
      }
   }
}
