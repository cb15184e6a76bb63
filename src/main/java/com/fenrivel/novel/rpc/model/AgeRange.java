/*
 * Maps age brackets to the integer codes used on the wire. findByValue turns a code back into a
 * constant, and getValue does the reverse.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AgeRange {
    /**
     * Gson writes each constant as the quoted number in its annotation, so NoFilter travels as
     * "-1" rather than as its name.
     */
    @SerializedName("-1") NoFilter(-1),
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Between_16_17(1),
    @SerializedName("2") Between_18_24(2),
    @SerializedName("3") Between_25_29(3),
    @SerializedName("4") Between_30_34(4),
    @SerializedName("5") Between_35_39(5),
    @SerializedName("6") Between_40_44(6),
    /**
     * Codes follow no age order: 7 maps to Between_13_15 and 9 to LessEqual_13, while 1 maps to
     * Between_16_17. Codes cannot be compared to rank ages.
     */
    @SerializedName("7") Between_13_15(7),
    @SerializedName("8") GreaterEqual_18(8),
    @SerializedName("9") LessEqual_13(9);

    private final int value;

    private AgeRange(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code outside -1 to 9, for example findByValue(10), so callers must
     * check the result for null.
     */
    public static AgeRange findByValue(int value) {
        switch (value) {
            case -1:
                return NoFilter;
            case 0:
                return Unknown;
            case 1:
                return Between_16_17;
            case 2:
                return Between_18_24;
            case 3:
                return Between_25_29;
            case 4:
                return Between_30_34;
            case 5:
                return Between_35_39;
            case 6:
                return Between_40_44;
            case 7:
                return Between_13_15;
            case 8:
                return GreaterEqual_18;
            case 9:
                return LessEqual_13;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
