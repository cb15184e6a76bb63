/*
 * Two request kinds with int codes. Gson reads and writes each constant as its quoted code, "1" or
 * "2", not the constant name.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum GetAudioTimePointReqType {
    @SerializedName("1")
    Tts(1),
    @SerializedName("2")
    Audio(2);

    private final int value;

    private GetAudioTimePointReqType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
