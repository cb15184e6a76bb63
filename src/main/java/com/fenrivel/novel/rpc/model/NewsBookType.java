/*
 * Two-value code for news books, carried as the JSON strings "1" and "2" through Gson and as ints
 * through getValue and findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NewsBookType {
    @SerializedName("1")
    RealTime(1),

    @SerializedName("2")
    Normal(2),

    ;
    private final int value;

    private NewsBookType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static NewsBookType findByValue(int value) {
        switch (value) {
            case 1:
                return RealTime;
            case 2:
                return Normal;
            // Any value other than 1 or 2 yields null rather than an exception.
            default:
                return null;
        }
    }
}
