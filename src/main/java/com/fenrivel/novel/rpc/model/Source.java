/*
 * Enumerates six source kinds numbered 1 to 6; Gson writes each constant as its quoted number and
 * reads it back the same way, while findByValue and getValue convert to and from the plain int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Each SerializedName string must match the constructor value and the findByValue case.
 */
@RpcKeep
public enum Source {
    @SerializedName("1")
    GPS(1),
    @SerializedName("2")
    WiFi(2),
    @SerializedName("3")
    BaseStation(3),
    @SerializedName("4")
    Network(4),
    @SerializedName("5")
    Approximate(5),
    @SerializedName("6")
    IP(6);

    private final int value;

    private Source(int value) {
        this.value = value;
    }

    /**
     * No constant has 0, so findByValue(0) returns null, as does any value above 6.
     */
    public static Source findByValue(int value) {
        switch(value) {
            case 1:
                return GPS;
            case 2:
                return WiFi;
            case 3:
                return BaseStation;
            case 4:
                return Network;
            case 5:
                return Approximate;
            case 6:
                return IP;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
