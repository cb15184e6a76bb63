package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum TabScene {
    @SerializedName("0")
    Unkown(0),
    @SerializedName("1")
    Novel(1),
    @SerializedName("2")
    Comic(2),
    @SerializedName("3")
    ShortPlay(3),
    ;

    private final int value;

    TabScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static TabScene findByValue(int value) {
        switch (value) {
            case 0:
                return Unkown;
            case 1:
                return Novel;
            case 2:
                return Comic;
            case 3:
                return ShortPlay;
            default:
                return null;
        }
    }
}
