/*
 * Enum with three constants, Inaccurate, Accurate and Disorder, whose int values match their
 * SerializedName strings, so Gson and findByValue map 0, 1 and 2 to the same constants.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AOIDistanceType {
    @SerializedName("0")
    Inaccurate(0),
    @SerializedName("1")
    Accurate(1),
    @SerializedName("2")
    Disorder(2);
    private final int value;

    AOIDistanceType(int value) {
        this.value = value;
    }

    /**
     * Maps 0, 1 and 2 to their constants and returns null for anything else, such as 3 or -1, so
     * callers must handle null.
     */
    public static AOIDistanceType findByValue(int i) {
        if (i == 0) {
            return Inaccurate;
        } else if (i == 1) {
            return Accurate;
        } else if (i != 2) {
            return null;
        } else {
            return Disorder;
        }
    }

    public int getValue() {
        return this.value;
    }
}
