/*
 * Two scene constants, 0 and 1, with Gson names as quoted numbers and an int lookup.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum StreamCountScene {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    TopicFeed(1);

    private final int value;

    private StreamCountScene(int value) {
        this.value = value;
    }

    /**
     * 0 maps to Unknown, not null; only values other than 0 and 1 return null.
     */
    public static StreamCountScene findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return TopicFeed;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
