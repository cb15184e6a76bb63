/*
 * Single flag, Restricted, coded 1.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum LocationFlag {
    @SerializedName("1")
    Restricted(1);

    private final int value;

    LocationFlag(int value) {
        this.value = value;
    }

    /**
     * Only exactly 1 resolves; 0 and any other value, including one with extra bits such as 3,
     * return null.
     */
    public static LocationFlag findByValue(int value) {
        switch (value) {
            case 1:
                return Restricted;
            default:
                return null;
        }
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }
}
