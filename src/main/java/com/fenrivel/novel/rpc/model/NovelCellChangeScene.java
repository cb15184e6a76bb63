/*
 * Scene code with values 0 to 2, stored in JSON as the strings "0", "1" and "2" and exposed as
 * ints through getValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelCellChangeScene {
    @SerializedName("0")
    EXCHANGE(0),

    @SerializedName("1")
    LANDPAGE(1),

    @SerializedName("2")
    DETAIL(2),

    ;

    private final int value;

    private NovelCellChangeScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * findByValue(2) returns DETAIL; negative numbers and anything from 3 up return null.
     */
    public static NovelCellChangeScene findByValue(int value) {
        switch (value) {
            case 0:
                return EXCHANGE;
            case 1:
                return LANDPAGE;
            case 2:
                return DETAIL;
            default:
                return null;
        }
    }
}
