/*
 * Maps the read-mode codes 0, 1 and 2 to constants, both for Gson and for code that holds a raw
 * int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Each SerializedName string equals the constant's value, so change them together.
 */
@RpcKeep
public enum UserReadMode {
    @SerializedName("0")
    NOSET(0),
    @SerializedName("1")
    TEENAGER(1),
    @SerializedName("2")
    ADULT(2);

    private final int value;

    public int getValue() {
        return this.value;
    }

    UserReadMode(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for a raw code and null for any other code; for example findByValue(2)
     * gives ADULT and findByValue(3) gives null.
     */
    public static UserReadMode findByValue(int value) {
        if (value == 0) {
            return NOSET;
        }
        if (value == 1) {
            return TEENAGER;
        }
        if (value != 2) {
            return null;
        }
        return ADULT;
    }
}
