/*
 * Numbers six versions of the IP-based judgment as codes 1 to 6. Each constant carries its code
 * both as a Gson name and as the int stored in value.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * IP判断版本
 */
@RpcKeep
public enum IPStrategyVersion {
    /**
     * IP判断版本
     */
    @SerializedName("1")
    IPStrategyOne(1),
    /**
     * IP判断版本
     */
    @SerializedName("2")
    IPStrategyTwo(2),
    /**
     * IP判断版本
     */
    @SerializedName("3")
    IPStrategyThree(3),
    /**
     * IP判断版本
     */
    @SerializedName("4")
    IPStrategyFour(4),
    /**
     * IP判断版本
     */
    @SerializedName("5")
    IPStrategyFive(5),
    /**
     * IP判断版本
     */
    @SerializedName("6")
    IPStrategySix(6),
    ;

    private final int value;

    private IPStrategyVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A seventh version needs both a new constant and a matching case here; until then,
     * findByValue(7) returns null.
     */
    public static IPStrategyVersion findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 1:
                return IPStrategyOne;

            case 2:
                return IPStrategyTwo;

            case 3:
                return IPStrategyThree;

            case 4:
                return IPStrategyFour;

            case 5:
                return IPStrategyFive;

            case 6:
                return IPStrategySix;
        }
    }
}
