/*
 * Maps device platforms to the integer codes 0 and 1, which Gson writes as those digits in string
 * form; findByValue does the reverse lookup.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

//设备平台
@RpcKeep
public enum NovelDevicePlatform {
    @SerializedName("0")
    IOS(0),
    @SerializedName("1")
    ANDROID(1);

    private final int value;

    private NovelDevicePlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code other than 0 or 1.
     */
    public static NovelDevicePlatform findByValue(int value) {
        switch (value) {
            case 0: return IOS;
            case 1: return ANDROID;
            default: return null;
        }
    }
}
