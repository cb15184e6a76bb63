/*
 * Two-valued flag carried as 0 or 1. findByValue maps 0 to NO and 1 to YES, so any other int, such
 * as 2 or -1, returns null rather than either constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ExclusiveStatus {
    @SerializedName("0")
    NO(0),
    @SerializedName("1")
    YES(1);

    ExclusiveStatus(int value) {
        this.value = value;
    }

    private final int value;

    public static ExclusiveStatus findByValue(int value) {
        switch (value) {
            case 0:
                return NO;
            case 1:
                return YES;
            default:
                return null;
        }
    }
    public int getValue() {
        return value;
    }
}
