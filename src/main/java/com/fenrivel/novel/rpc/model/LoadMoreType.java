package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum LoadMoreType {
    @SerializedName("0")
    LazyLoad(0),
    @SerializedName("1")
    PreLoad(1),
    @SerializedName("2")
    PreLoadParallel(2),
    ;

    private final int value;

    LoadMoreType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static LoadMoreType findByValue(int value) {
        switch (value) {
            case 0:
                return LazyLoad;
            case 1:
                return PreLoad;
            case 2:
                return PreLoadParallel;
            default:
                return null;
        }
    }
}
