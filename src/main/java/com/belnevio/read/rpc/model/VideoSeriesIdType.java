package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Which id a video detail request names: the series' or one episode's.
 */
public enum VideoSeriesIdType {
    @SerializedName("0")
    SeriesId(0);

    private final int value;

    VideoSeriesIdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
