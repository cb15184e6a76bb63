/*
 * Enum mapping three pack kinds to the int codes 1 to 3. Gson reads and writes each constant by
 * its SerializedName string, and findByValue converts a raw int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum BasicPackType {

    @SerializedName("1")
    BOOK_SCHEMA(1),

    @SerializedName("2")
    CHAPTER_SCHEMA(2),

    @SerializedName("3")
    PAY_STATUS(3),
    ;

    private final int value;

    BasicPackType(int value) {
      this.value = value;
    }

    /**
     * Returns null for any code outside 1 to 3, such as 0 or 4, so callers must check for null
     * before using the result.
     */
    public static BasicPackType findByValue(int value) { 
      switch (value) {
        case 1:
          return BOOK_SCHEMA;
        case 2:
          return CHAPTER_SCHEMA;
        case 3:
          return PAY_STATUS;
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
