/*
 * Holds two constants, No with code 0 and Guide with code 1. Gson serializes them as those digit
 * strings, and findByValue looks them up from an integer, returning null for any other code.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum OpeationType {
    @SerializedName("0")
    No(0),
    @SerializedName("1")
    Guide(1);

    private final int value;

    private OpeationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static OpeationType findByValue(int value) {
        switch (value) {
            case 0: return No;
            case 1: return Guide;
            default: return null;
        }
    }
}
