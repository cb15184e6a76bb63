package com.fenrivel.novel.rpc.model;

import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public enum BookPlatform {

    @FieldAlias("1")
    CP(1),

    @FieldAlias("2")
    MUYE(2),

    @FieldAlias("3")
    TOUTIAO_AUDIO(3),

    @FieldAlias("6")
    OUTER(6),

    @FieldAlias("7")
    TRANS(7),

    @FieldAlias("8")
    XIGUA(8),

    @FieldAlias("9")
    BYTE_MUSIC(9),

    @FieldAlias("10")
    ORGAN(10),

    @FieldAlias("11")
    DOUYIN(11),

    @FieldAlias("12")
    UGC(12),

    @FieldAlias("13")
    MEDIA_LIB(13),

    @FieldAlias("14")
    ANCIENT(14),

    @FieldAlias("15")
    CHAMELEON(15),
    ;

    private final int value;

    BookPlatform(int value) {
      this.value = value;
    }

    /**
     * Values 4 and 5 are not defined. findByValue(4), findByValue(5), findByValue(0) and any value
     * above 15 all return null.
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

    /**
     * This returns the wire number, which is not ordinal(). OUTER is the fourth constant (ordinal
     * 3) but has value 6, so send or store getValue(), never ordinal().
     */
    public int getValue() {
      return value;
    }
}
