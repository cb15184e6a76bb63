/*
 * Enumerates product types by int codes 1 to 12. Each SerializedName string equals the code, so
 * Gson writes ContinueYear as "6", and findByValue maps a raw int back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum VipProductTypeEnum {
    @SerializedName("1")
    Month(1),
    @SerializedName("2")
    Season(2),
    @SerializedName("3")
    Year(3),
    @SerializedName("4")
    ContinueMonth(4),
    @SerializedName("5")
    ContinueSeason(5),
    @SerializedName("6")
    ContinueYear(6),
    @SerializedName("7")
    HalfYear(7),
    @SerializedName("8")
    SevenDay(8),
    @SerializedName("9")
    OneDay(9),
    @SerializedName("10")
    ThreeDay(10),
    @SerializedName("11")
    FifteenDay(11),
    @SerializedName("12")
    OneHour(12);

    /**
     * Fixed at construction. The codes are not in order of length (HalfYear is 7 while Year is 3),
     * so do not rely on them to order products by length.
     */
    private final int value;

    public int getValue() {
        return this.value;
    }

    VipProductTypeEnum(int value) {
        this.value = value;
    }

    /**
     * One case per code from 1 to 12; anything else, such as 0 or 13, returns null. A new constant
     * needs its own case here and a matching SerializedName, or lookups of its code return null.
     */
    public static VipProductTypeEnum findByValue(int value) {
        switch (value) {
            case 1:
                return Month;
            case 2:
                return Season;
            case 3:
                return Year;
            case 4:
                return ContinueMonth;
            case 5:
                return ContinueSeason;
            case 6:
                return ContinueYear;
            case 7:
                return HalfYear;
            case 8:
                return SevenDay;
            case 9:
                return OneDay;
            case 10:
                return ThreeDay;
            case 11:
                return FifteenDay;
            case 12:
                return OneHour;
            default:
                return null;
        }
    }
}
