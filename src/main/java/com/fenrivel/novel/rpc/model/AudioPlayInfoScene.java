/*
 * Two request scenes, Normal (0) and FirstListen (1), which Gson writes to JSON as the strings "0"
 * and "1".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AudioPlayInfoScene {
    @SerializedName("0")
    Normal(0),
    @SerializedName("1")
    FirstListen(1),
    ;

    private final int value;

    private AudioPlayInfoScene(int value) {
        this.value = value;
    }

    /**
     * Returns null for any int other than 0 or 1.
     */
    public static AudioPlayInfoScene findByValue(int value) {
        switch (value) {
            case 0:
                return Normal;
            case 1:
                return FirstListen;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
