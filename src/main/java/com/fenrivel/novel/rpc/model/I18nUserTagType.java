package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum I18nUserTagType {
    @SerializedName("0")
    Author(0),
    @SerializedName("1")
    TopAuthor(1),
    ;

    private final int value;

    I18nUserTagType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static I18nUserTagType findByValue(int value) {
        switch (value) {
            case 0:
                return Author;
            case 1:
                return TopAuthor;
            default:
                return null;
        }
    }
}
