/*
 * Maps pay modes to the wire codes 1 to 4. Gson reads and writes the SerializedName string, while
 * getValue and findByValue convert the same numbers as ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NeedPayType {
    @SerializedName("1")
    Free(1),

    @SerializedName("2")
    PAY(2),

    @SerializedName("3")
    WAIT_FREE(3),

    @SerializedName("4")
    LIMITED_FREE(4),

    ;
    private final int value;

    private NeedPayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reverse lookup by int: findByValue(3) gives WAIT_FREE, while 0 or 5 give null, so callers
     * must check for null.
     */
    public static NeedPayType findByValue(int value) {
        switch (value) {
            case 1:
                return Free;
            case 2:
                return PAY;
            case 3:
                return WAIT_FREE;
            case 4:
                return LIMITED_FREE;
            default:
                return null;
        }
    }
}
