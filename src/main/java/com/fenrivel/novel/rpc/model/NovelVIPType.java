/*
 * Assigns VIP kinds integer codes that are successive powers of two, from 1 to 2048. Gson
 * serializes each code as its SerializedName string, and findByValue maps a single code back to
 * its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelVIPType {
    @SerializedName("1")
    TOUTIAO_VIP(1),
    @SerializedName("2")
    TOMATO_VIP(2),
    @SerializedName("4")
    NOVEL_APP_VIP(4),
    @SerializedName("8")
    NOVELFM_APP_VIP(8),
    @SerializedName("16")
    WORLD_DANCE_APP_VIP(16),
    @SerializedName("32")
    NOVELSALE_APP_VIP(32),
    @SerializedName("64")
    NOVELFM_LITE_APP_VIP(64),
    @SerializedName("128")
    NOVELFM_APP_MUSIC_VIP(128),
    @SerializedName("256")
    DOUYIN_VIP(256),
    @SerializedName("512")
    HONGGUO_VIP(512),
    @SerializedName("1024")
    MUYE_STORY_VIP(1024),
    @SerializedName("2048")
    MUYE_THEATER_VIP(2048);

    /**
     * The stored code is always a single power of two, such as 512, and never a combination of
     * codes.
     */
    private final int value;

    private NovelVIPType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each code sets one distinct bit, but this lookup matches exact values only. A combined value
     * such as 3 (1 plus 2) or 6 (2 plus 4) returns null, and so does 0.
     */
    public static NovelVIPType findByValue(int value) {
        switch (value) {
            case 1: return TOUTIAO_VIP;
            case 2: return TOMATO_VIP;
            case 4: return NOVEL_APP_VIP;
            case 8: return NOVELFM_APP_VIP;
            case 16: return WORLD_DANCE_APP_VIP;
            case 32: return NOVELSALE_APP_VIP;
            case 64: return NOVELFM_LITE_APP_VIP;
            case 128: return NOVELFM_APP_MUSIC_VIP;
            case 256: return DOUYIN_VIP;
            case 512: return HONGGUO_VIP;
            case 1024: return MUYE_STORY_VIP;
            case 2048: return MUYE_THEATER_VIP;
            default: return null;
        }
    }
}
