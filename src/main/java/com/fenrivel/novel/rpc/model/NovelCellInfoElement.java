package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum NovelCellInfoElement {
    @SerializedName("0")
    ABSTRACT(0),
    @SerializedName("1")
    SCORE(1),
    @SerializedName("2")
    CREATION_STATUS(2),
    @SerializedName("3")
    HOT(3),
    @SerializedName("4")
    SUBSCRIBER(4),
    @SerializedName("5")
    VEDIO_PLAY_NUM(5),
    ;

    private final int value;

    NovelCellInfoElement(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static NovelCellInfoElement findByValue(int value) {
        switch (value) {
            case 0:
                return ABSTRACT;
            case 1:
                return SCORE;
            case 2:
                return CREATION_STATUS;
            case 3:
                return HOT;
            case 4:
                return SUBSCRIBER;
            case 5:
                return VEDIO_PLAY_NUM;
            default:
                return null;
        }
    }
}
