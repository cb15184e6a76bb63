package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a video entry is: an episode of a series or a whole film.
 */
public enum VideoContentType {
    @SerializedName("1")
    Movie(1);

    private final int value;

    VideoContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
