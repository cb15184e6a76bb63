package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum TagType {
    @SerializedName("0")
    General(0),
    ;

    private final int value;

    TagType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static TagType findByValue(int value) {
        switch (value) {
            case 0:
                return General;
            default:
                return null;
        }
    }
}
