/*
 * Item status codes 0 to 3; each constant's SerializedName equals its stored value, so the Gson
 * wire name and getValue agree, e.g. SAFE_FILTER is 2 both ways.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ItemStatus {
    @SerializedName("0")
    AUDITING(0),
    @SerializedName("1")
    NORMAL(1),
    @SerializedName("2")
    SAFE_FILTER(2),
    @SerializedName("3")
    NOT_EXIST(3);

    private final int value;

    ItemStatus(int value) {
        this.value = value;
    }

    /**
     * Exact match on 0 to 3 only; an out-of-range code such as 4 returns null, which is distinct
     * from NOT_EXIST (3).
     */
    public static ItemStatus findByValue(int value) {
        switch (value) {
            case 0:
                return AUDITING;
            case 1:
                return NORMAL;
            case 2:
                return SAFE_FILTER;
            case 3:
                return NOT_EXIST;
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
