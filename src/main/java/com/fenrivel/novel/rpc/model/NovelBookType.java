/*
 * Book form code with the sparse values 0, 1, 5 and 10; JSON uses the annotated strings, and
 * findByValue maps ints back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelBookType {
    @SerializedName("0")
    READ(0),

    @SerializedName("1")
    LISTEN(1),

    @SerializedName("5")
    Comic(5),

    @SerializedName("10")
    Offsite(10),

    ;

    private final int value;

    private NovelBookType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Values between the listed codes return null: findByValue(5) gives Comic, but findByValue(6)
     * gives nothing.
     */
    public static NovelBookType findByValue(int value) {
        switch (value) {
            case 0:
                return READ;
            case 1:
                return LISTEN;
            case 5:
                return Comic;
            case 10:
                return Offsite;
            default:
                return null;
        }
    }
}
