/*
 * Enum of three book gender categories coded 0 to 2. Gson maps each constant by its SerializedName
 * string, and findByValue maps it from an int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum BookGender {

    @SerializedName("0")
    FEMALE(0),

    @SerializedName("1")
    MALE(1),

    @SerializedName("2")
    COMMON(2),
    ;

    private final int value;

    BookGender(int value) {
      this.value = value;
    }

    /**
     * Codes outside 0 to 2 give null rather than COMMON, so an unknown value is never silently
     * treated as common.
     */
    public static BookGender findByValue(int value) { 
      switch (value) {
        case 0:
          return FEMALE;
        case 1:
          return MALE;
        case 2:
          return COMMON;
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
