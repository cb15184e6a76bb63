/*
 * Gives order states the integer codes -1 and 1 through 5. Gson serializes them as the
 * SerializedName strings, and findByValue resolves them from an integer.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

//订单状态
@RpcKeep
public enum OrderStatus {
    @SerializedName("-1")
    Unknown(-1),
    @SerializedName("1")
    Success(1),
    @SerializedName("2")
    Failure(2),
    @SerializedName("3")
    Pending(3),
    @SerializedName("4")
    Init(4),
    @SerializedName("5")
    Cancel(5);

    private final int value;

    private OrderStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * No constant uses 0, so findByValue(0) returns null, not Unknown; only -1 reaches Unknown.
     * Codes above 5 also give null.
     */
    public static OrderStatus findByValue(int value) {
        switch (value) {
            case -1: return Unknown;
            case 1: return Success;
            case 2: return Failure;
            case 3: return Pending;
            case 4: return Init;
            case 5: return Cancel;
            default: return null;
        }
    }
}
