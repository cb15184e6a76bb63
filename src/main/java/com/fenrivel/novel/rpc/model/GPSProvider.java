/*
 * Names five location providers with codes 1 to 5, serialized through the SerializedName strings
 * and decoded from ints by findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum GPSProvider {
    @SerializedName("1")
    AMap(1),
    @SerializedName("2")
    Google(2),
    @SerializedName("3")
    AndroidSystem(3),
    @SerializedName("4")
    IOSSystem(4),
    @SerializedName("5")
    ByteLocation(5);

    private final int value;

    GPSProvider(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes outside 1 to 5, including 0, give null, so callers need a null check.
     */
    public static GPSProvider findByValue(int value) {
        switch (value) {
            case 1:
                return AMap;
            case 2:
                return Google;
            case 3:
                return AndroidSystem;
            case 4:
                return IOSSystem;
            case 5:
                return ByteLocation;
            default:
                return null;
        }
    }
}
