/*
 * Two strategy constants numbered 0 and 1, written by Gson as quoted numbers.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum StrategyType {
    @SerializedName("0")
    Distance(0),
    @SerializedName("1")
    Weigth(1);

    private final int value;

    private StrategyType(int value) {
        this.value = value;
    }

    /**
     * Returns null for anything but 0 or 1; findByValue(2), for example, gives null.
     */
    public static StrategyType findByValue(int value) {
        switch(value) {
            case 0:
                return Distance;
            case 1:
                return Weigth;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
