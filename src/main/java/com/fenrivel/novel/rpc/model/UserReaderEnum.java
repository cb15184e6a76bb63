/*
 * Maps the codes 0, 1 and 2 to constants, both for Gson and for code that holds a raw int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Each SerializedName string equals the constant's value, so change them together.
 */
@RpcKeep
public enum UserReaderEnum {
    @SerializedName("0")
    UNKNOW(0),
    @SerializedName("1")
    DETAIL(1),
    @SerializedName("2")
    READER(2);

    private final int value;

    public int getValue() {
        return this.value;
    }

    UserReaderEnum(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for a raw code and null for any other code; for example findByValue(1)
     * gives DETAIL and findByValue(-1) gives null.
     */
    public static UserReaderEnum findByValue(int value) {
        if (value == 0) {
            return UNKNOW;
        }
        if (value == 1) {
            return DETAIL;
        }
        if (value != 2) {
            return null;
        }
        return READER;
    }
}
