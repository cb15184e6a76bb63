package com.fenrivel.novel.rpc.model;

import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public enum BookGender {

    @FieldAlias("0")
    FEMALE(0),

    @FieldAlias("1")
    MALE(1),

    @FieldAlias("2")
    COMMON(2),
    ;

    private final int value;

    BookGender(int value) {
      this.value = value;
    }

    /**
     * 0 is FEMALE, not an unknown default, so an unset value of 0 reads as FEMALE. Unlisted values
     * return null.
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
