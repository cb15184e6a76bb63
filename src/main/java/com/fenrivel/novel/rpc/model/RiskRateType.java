/*
 * Maps risk-rate codes -1 through 5 to enum constants. Gson reads and writes each constant as the
 * quoted string in its @SerializedName, and findByValue turns a raw int back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RiskRateType {
    @SerializedName("-1")
    NotSafe(-1),
    @SerializedName("0")
    WaitRetrace(0),
    @SerializedName("1")
    PreSafe(1),
    @SerializedName("2")
    AllSafe(2),
    @SerializedName("3")
    PositiveEnergy(3),
    @SerializedName("4")
    NotSignSafe(4),
    @SerializedName("5")
    WorstQuility(5),
    ;

    /**
     * Holds the same number as the annotation string, but as an int, so getValue and findByValue
     * need no string parsing.
     */
    private final int value;

    RiskRateType(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static RiskRateType findByValue(int value) {
        switch (value) {
            case -1:
                return NotSafe;
            case 0:
                return WaitRetrace;
            case 1:
                return PreSafe;
            case 2:
                return AllSafe;
            case 3:
                return PositiveEnergy;
            case 4:
                return NotSignSafe;
            case 5:
                return WorstQuility;
            default:
                // Any int outside -1..5, such as 6, yields null, so callers must check the result
                // before use.
                return null;
        }
    }
}
