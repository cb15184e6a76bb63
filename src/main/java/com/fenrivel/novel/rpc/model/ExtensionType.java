/*
 * Two-constant enum, Base as 1 and All as 2. Gson converts it through the SerializedName text,
 * findByValue and getValue convert raw ints, and any other int returns null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ExtensionType {
    @SerializedName("1")
    Base(1),
    @SerializedName("2")
    All(2);

    ExtensionType(int value) {
        this.value = value;
    }

    private final int value;

    public static ExtensionType findByValue(int value) {
        switch (value) {
            case 1:
                return Base;
            case 2:
                return All;
            default:
                return null;
        }
    }
    public int getValue() {
        return value;
    }
}
