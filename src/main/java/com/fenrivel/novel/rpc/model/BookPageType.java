/*
 * Enum of two book page layouts coded 0 and 1, convertible through Gson by SerializedName string
 * or through findByValue by int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum BookPageType {

    @SerializedName("0")
    DetailPage(0),

    @SerializedName("1")
    ReaderWithDetail(1),
    ;

    private final int value;

    BookPageType(int value) {
      this.value = value;
    }

    /**
     * Codes other than 0 and 1, such as 2, return null.
     */
    public static BookPageType findByValue(int value) { 
      switch (value) {
        case 0:
          return DetailPage;
        case 1:
          return ReaderWithDetail;
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
