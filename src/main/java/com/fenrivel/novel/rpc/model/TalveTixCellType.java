/*
 * Enum of cell layout types coded 1 to 10. Each converts through Gson by its SerializedName string
 * or from an int through findByValue, and getValue returns the number given to the constructor.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName strings, the constructor values and the findByValue cases must list the same
 * numbers. A new cell type needs all three.
 */
@com.bytedance.rpc.annotation.RpcKeep
public enum TalveTixCellType {

    /**
     * Codes start at 1, so there is no constant for 0 and findByValue(0) returns null.
     */
    @SerializedName("1")
    Banner(1),

    @SerializedName("2")
    Vertical(2),

    @SerializedName("3")
    Horizontal_single(3),

    @SerializedName("4")
    Horizontal_multi(4),

    @SerializedName("5")
    Tag(5),

    @SerializedName("6")
    Horizontal_mix(6),

    @SerializedName("7")
    GuessYouLike(7),

    @SerializedName("8")
    JumpPage(8),

    @SerializedName("9")
    Horizontal_four(9),

    @SerializedName("10")
    Horizontal_three(10),
    ;

    private final int value;

    TalveTixCellType(int value) {
      this.value = value;
    }

    /**
     * Explicit cases mean the order of the constants has no effect. findByValue(10) returns
     * Horizontal_three, while 0, 11 or any negative value returns null, which the caller must
     * check.
     */
    public static TalveTixCellType findByValue(int value) { 
      switch (value) {
        case 1:
          return Banner;
        case 2:
          return Vertical;
        case 3:
          return Horizontal_single;
        case 4:
          return Horizontal_multi;
        case 5:
          return Tag;
        case 6:
          return Horizontal_mix;
        case 7:
          return GuessYouLike;
        case 8:
          return JumpPage;
        case 9:
          return Horizontal_four;
        case 10:
          return Horizontal_three;
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
