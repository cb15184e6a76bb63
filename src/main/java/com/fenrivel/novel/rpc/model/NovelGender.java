package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum NovelGender {
    @SerializedName("0")
    UNKNOWN(0),
    @SerializedName("1")
    MALE(1),
    @SerializedName("2")
    FEMALE(2),
    @SerializedName("3")
    NOSET(3),
    ;

    private final int value;

    NovelGender(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static NovelGender findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return MALE;
            case 2:
                return FEMALE;
            case 3:
                return NOSET;
            default:
                return null;
        }
    }
}
