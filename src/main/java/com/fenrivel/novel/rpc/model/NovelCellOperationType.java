package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum NovelCellOperationType {
    @SerializedName("0")
    NovelCellOperationType_NONE(0),
    @SerializedName("1")
    MORE(1),
    ;

    private final int value;

    NovelCellOperationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static NovelCellOperationType findByValue(int value) {
        switch (value) {
            case 0:
                return NovelCellOperationType_NONE;
            case 1:
                return MORE;
            default:
                return null;
        }
    }
}
