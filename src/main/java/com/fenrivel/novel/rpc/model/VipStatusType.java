/*
 * Encodes VIP status as codes 0 to 4, with NONE at 0. Gson uses the SerializedName strings, and
 * findByValue maps raw ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum VipStatusType {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    CANCEL(1),
    @SerializedName("2")
    SUBSCRIPTION(2),
    @SerializedName("3")
    ONCE(3),
    @SerializedName("4")
    REPEAT(4);

    private final int value;

    public int getValue() {
        return this.value;
    }

    VipStatusType(int value) {
        this.value = value;
    }

    /**
     * Checks 0 to 3 in turn and returns REPEAT only for 4; any other code, such as 5 or -1,
     * returns null.
     */
    public static VipStatusType findByValue(int value) {
        if (value == 0) {
            return NONE;
        }
        if (value == 1) {
            return CANCEL;
        }
        if (value == 2) {
            return SUBSCRIPTION;
        }
        if (value == 3) {
            return ONCE;
        }
        if (value != 4) {
            return null;
        }
        return REPEAT;
    }
}
