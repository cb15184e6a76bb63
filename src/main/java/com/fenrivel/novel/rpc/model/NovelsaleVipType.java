/*
 * Defines two codes, 0 and 1, which Gson writes as their SerializedName strings; findByValue
 * resolves them from an integer.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelsaleVipType {
    @SerializedName("0")
    Free(0),
    @SerializedName("1")
    Migrate(1);

    private final int value;

    private NovelsaleVipType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static NovelsaleVipType findByValue(int value) {
        switch (value) {
            case 0: return Free;
            case 1: return Migrate;
            default: return null;
        }
    }
}
