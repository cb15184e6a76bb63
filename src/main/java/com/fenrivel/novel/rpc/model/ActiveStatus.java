/*
 * Enum of four states, Unset through LowActive, numbered 0 to 3; each value equals its
 * SerializedName string, so JSON and findByValue use the same numbers.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ActiveStatus {
    @SerializedName("0")
    Unset(0),
    @SerializedName("1")
    Active(1),
    @SerializedName("2")
    InActive(2),
    @SerializedName("3")
    LowActive(3);
    private final int value;

    private ActiveStatus(int value) {
        this.value = value;
    }

    /**
     * Chain of checks: 0 gives Unset, 1 Active, 2 InActive and 3 LowActive; any other int, such as
     * 4, returns null rather than Unset.
     */
    public static ActiveStatus findByValue(int i) {
        if (i == 0) {
            return Unset;
        } else if (i == 1) {
            return Active;
        } else if (i == 2) {
            return InActive;
        } else if (i != 3) {
            return null;
        } else {
            return LowActive;
        }
    }

    public int getValue() {
        return this.value;
    }
}
