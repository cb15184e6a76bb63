/*
 * Enum of book source platforms, each tied to an int code. Gson maps the SerializedName strings,
 * and findByValue maps raw ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum BookPlatform {

    /**
     * Codes start at 1, so 0 has no constant and findByValue(0) returns null.
     */
    @SerializedName("1")
    CP(1),

    @SerializedName("2")
    MUYE(2),

    @SerializedName("3")
    TOUTIAO_AUDIO(3),

    @SerializedName("6")
    OUTER(6),

    @SerializedName("7")
    TRANS(7),

    @SerializedName("8")
    XIGUA(8),

    @SerializedName("9")
    BYTE_MUSIC(9),

    @SerializedName("10")
    ORGAN(10),

    @SerializedName("11")
    DOUYIN(11),

    @SerializedName("12")
    UGC(12),

    @SerializedName("13")
    MEDIA_LIB(13),

    @SerializedName("14")
    ANCIENT(14),

    @SerializedName("15")
    CHAMELEON(15),
    ;

    private final int value;

    BookPlatform(int value) {
      this.value = value;
    }

    /**
     * The codes skip 4 and 5, so findByValue(4) and findByValue(5) return null, like any code
     * above 15; only the listed numbers map to a constant.
     */
    public static BookPlatform findByValue(int value) { 
      switch (value) {
        case 1:
          return CP;
        case 2:
          return MUYE;
        case 3:
          return TOUTIAO_AUDIO;
        case 6:
          return OUTER;
        case 7:
          return TRANS;
        case 8:
          return XIGUA;
        case 9:
          return BYTE_MUSIC;
        case 10:
          return ORGAN;
        case 11:
          return DOUYIN;
        case 12:
          return UGC;
        case 13:
          return MEDIA_LIB;
        case 14:
          return ANCIENT;
        case 15:
          return CHAMELEON;
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
