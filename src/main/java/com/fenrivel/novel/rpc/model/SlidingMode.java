/*
 * Maps the integers 0 to 2 to three sliding constants, for Gson, which reads and writes the quoted
 * numbers, and for code holding a raw int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SlidingMode {
    @SerializedName("0")
    Flip(0),
    @SerializedName("1")
    Scroll(1),
    @SerializedName("2")
    Swipe(2);

    private final int value;

    private SlidingMode(int value) {
        this.value = value;
    }

    /**
     * Returns null for any int outside 0 to 2, such as 3, so callers must handle a missing mode.
     */
    public static SlidingMode findByValue(int value) {
        switch(value) {
            case 0:
                return Flip;
            case 1:
                return Scroll;
            case 2:
                return Swipe;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
