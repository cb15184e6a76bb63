/*
 * Defines dimension kinds with codes 1, 2, 3 and 10. Gson uses each SerializedName string as the
 * wire form, and findByValue converts a code back to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelDimensionEnum {
    @SerializedName("1")
    TOPIC(1),
    @SerializedName("2")
    ROLE(2),
    @SerializedName("3")
    PLOT(3),
    @SerializedName("10")
    OTHER(10);

    private final int value;

    private NovelDimensionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The codes are not contiguous: 0 and 4 through 9 fall to the default branch and return null.
     */
    public static NovelDimensionEnum findByValue(int value) {
        switch (value) {
            case 1: return TOPIC;
            case 2: return ROLE;
            case 3: return PLOT;
            case 10: return OTHER;
            default: return null;
        }
    }
}
