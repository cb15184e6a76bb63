/*
 * Six shelf scene codes, each holding an int from 1 to 6 that matches its Gson serialized name, so
 * USER is written as the JSON string "1".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BookShelfScene {
    @SerializedName("1") USER(1),

    @SerializedName("2") SYSTEM(2),

    @SerializedName("3") RECOMMEND(3),

    @SerializedName("4") REPLACED(4),

    @SerializedName("5") SYNC(5),

    @SerializedName("6") PREHEAT(6);


    private final int value;

    private BookShelfScene(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for a raw int, e.g. 5 gives SYNC; anything outside 1 to 6, such as 0,
     * yields null, so callers must check.
     */
    public static com.fenrivel.novel.rpc.model.BookShelfScene findByValue(int value) {
        switch (value) {
            case 1:
                return USER;
            case 2:
                return SYSTEM;
            case 3:
                return RECOMMEND;
            case 4:
                return REPLACED;
            case 5:
                return SYNC;
            case 6:
                return PREHEAT;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
