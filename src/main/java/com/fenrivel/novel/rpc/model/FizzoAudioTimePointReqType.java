/*
 * Two-way mapping between two request kinds and the codes 0 and 1, via SerializedName for Gson and
 * findByValue for ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum FizzoAudioTimePointReqType {
    
    @SerializedName("0")
    Tts(0),
    
    @SerializedName("1")
    Audio(1);

    private final int value;

    FizzoAudioTimePointReqType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Every int other than 0 or 1 yields null.
     */
    public static FizzoAudioTimePointReqType findByValue(int value) {
        switch (value) {
            case 0:
                return Tts;
            case 1:
                return Audio;
            default:
                return null;
        }
    }
}
