/*
 * Two-valued wire enum, NONE as 0 and REFRESH as 1, converted to and from int by getValue and
 * findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CellVisibleRefresh {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    REFRESH(1);

    private final int value;

    private CellVisibleRefresh(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CellVisibleRefresh findByValue(int value) {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return REFRESH;
            default:
                // Any other int, such as 2, returns null.
                return null;
        }
    }
}
