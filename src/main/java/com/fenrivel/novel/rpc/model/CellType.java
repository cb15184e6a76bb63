package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum CellType {
    @SerializedName("0")
    CellType_UNKNOW(0),
    @SerializedName("1")
    CONTINUE_READING(1),
    @SerializedName("2")
    NEWCOMERS(2),
    @SerializedName("3")
    SEARCH_FRONT_CATEGORY(3),
    @SerializedName("4")
    SHORT_PLAY_HISTORY_CARD(4),
    ;

    private final int value;

    CellType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static CellType findByValue(int value) {
        switch (value) {
            case 0:
                return CellType_UNKNOW;
            case 1:
                return CONTINUE_READING;
            case 2:
                return NEWCOMERS;
            case 3:
                return SEARCH_FRONT_CATEGORY;
            case 4:
                return SHORT_PLAY_HISTORY_CARD;
            default:
                return null;
        }
    }
}
