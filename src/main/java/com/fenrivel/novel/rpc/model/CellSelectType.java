/*
 * Wire enum with two values, 1 and 2, converted to and from int by getValue and findByValue; Gson
 * maps each constant to its number as text.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CellSelectType {
    @SerializedName("1")
    RANDOM(1),
    @SerializedName("2")
    SEQUENCE(2);

    private final int value;

    private CellSelectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CellSelectType findByValue(int value) {
        switch (value) {
            case 1:
                return RANDOM;
            case 2:
                return SEQUENCE;
            default:
                // There is no constant for 0, so findByValue(0) returns null.
                return null;
        }
    }
}
