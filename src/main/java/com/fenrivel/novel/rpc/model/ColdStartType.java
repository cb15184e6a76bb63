/*
 * Defines sixteen cold-start types, each tied to an int from 0 to 15, and converts between a
 * constant and its int. Gson writes and reads each constant as the quoted string in its
 * @SerializedName, so PopUps travels as "3". findByValue maps a raw int back to a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ColdStartType {
    @SerializedName("0")
    No(0), @SerializedName("1")
    Detail(1), @SerializedName("2")
    Reader(2), @SerializedName("3")
    PopUps(3), @SerializedName("4")
    BookList(4), @SerializedName("5")
    Schema(5), @SerializedName("6")
    DetailV2(6), @SerializedName("7")
    UnlimitFeed(7), @SerializedName("8")
    GoldCoinPopUp(8), @SerializedName("9")
    RefreshTalveTix(9), @SerializedName("10")
    DetailAudio(10), @SerializedName("11")
    AudioPlay(11), @SerializedName("12")
    Discover(12), @SerializedName("13")
    BackFlowPopup(13), @SerializedName("14")
    VideoPlay(14), @SerializedName("15")
    CoinSignIn(15);

   ColdStartType(int value) {
      this.value = value;
   }

   private final int value;

   public int getValue() {
      return value;
   }

   /**
    * Uses a switch that repeats the constructor values instead of scanning values(). For example,
    * findByValue(9) returns RefreshTalveTix, and anything outside 0..15, such as 16 or -1, returns
    * null, so callers must handle null. A new constant needs its own case here as well.
    */
   public static ColdStartType findByValue(int value) { 
      switch (value) {
         case 0:
         return No;
         case 1:
         return Detail;
         case 2:
         return Reader;
         case 3:
         return PopUps;
         case 4:
         return BookList;
         case 5:
         return Schema;
         case 6:
         return DetailV2;
         case 7:
         return UnlimitFeed;
         case 8:
         return GoldCoinPopUp;
         case 9:
         return RefreshTalveTix;
         case 10:
         return DetailAudio;
         case 11:
         return AudioPlay;
         case 12:
         return Discover;
         case 13:
         return BackFlowPopup;
         case 14:
         return VideoPlay;
         case 15:
         return CoinSignIn;
         default:
         return null;
      }
   }
}
