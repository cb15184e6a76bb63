package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a short series is still getting new episodes.
 */
public enum SeriesStatus {
    @SerializedName("0")
    SeriesUpdating(0),
    @SerializedName("1")
    SeriesEnd(1);

    private final int value;

    SeriesStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
