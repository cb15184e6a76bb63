package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a short series can be watched.
 */
public enum UseStatus {
    @SerializedName("0")
    OnlineStatus(0);

    private final int value;

    UseStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
