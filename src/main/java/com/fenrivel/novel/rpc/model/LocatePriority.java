/*
 * Two priorities coded 0 and 1; Gson writes each constant under its code, and findByValue maps the
 * code back.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum LocatePriority {
    @SerializedName("0")
    Param(0),
    @SerializedName("1")
    Cache(1);

    private final int value;

    LocatePriority(int value) {
        this.value = value;
    }

    /**
     * 0 gives Param and 1 gives Cache; any other value, e.g. 2, returns null, so the caller must
     * choose its own fallback.
     */
    public static LocatePriority findByValue(int value) {
        switch (value) {
            case 0:
                return Param;
            case 1:
                return Cache;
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
