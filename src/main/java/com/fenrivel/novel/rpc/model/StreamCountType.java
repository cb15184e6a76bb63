/*
 * Two period constants numbered 1 and 2, serialized by Gson as quoted numbers.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum StreamCountType {
    @SerializedName("1")
    Daily(1),
    @SerializedName("2")
    Monthly(2);

    private final int value;

    private StreamCountType(int value) {
        this.value = value;
    }

    /**
     * Numbering starts at 1, so findByValue(0) returns null, as do 3 and every other value.
     */
    public static StreamCountType findByValue(int value) {
        switch(value) {
            case 1:
                return Daily;
            case 2:
                return Monthly;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
