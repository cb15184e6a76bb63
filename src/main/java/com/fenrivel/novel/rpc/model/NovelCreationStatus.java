package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum NovelCreationStatus {
    @SerializedName("0")
    All(0),
    @SerializedName("1")
    Loading(1),
    @SerializedName("2")
    TodayUpdate(2),
    @SerializedName("3")
    End(3),
    ;

    private final int value;

    NovelCreationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static NovelCreationStatus findByValue(int value) {
        switch (value) {
            case 0:
                return All;
            case 1:
                return Loading;
            case 2:
                return TodayUpdate;
            case 3:
                return End;
            default:
                return null;
        }
    }
}
