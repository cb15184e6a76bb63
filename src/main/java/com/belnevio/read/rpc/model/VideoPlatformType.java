package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Where a video is hosted; a request without one asks for Outer.
 */
@RpcKeep
public enum VideoPlatformType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Outer(1),
    ;

    private final int value;

    VideoPlatformType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
