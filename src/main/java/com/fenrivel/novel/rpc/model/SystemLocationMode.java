/*
 * Lists system location states with the values 0 and the powers of two from 1 to 32, covering
 * Android providers and iOS location; Gson writes each constant as its quoted number.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SystemLocationMode {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    SystemLocationOff(1),
    @SerializedName("2")
    AndroidGPSProviderOn(2),
    @SerializedName("4")
    AndroidNetworkProviderOn(4),
    @SerializedName("8")
    AndroidPassiveProviderOn(8),
    @SerializedName("16")
    IOSCoreLocationOn(16),
    @SerializedName("32")
    IOSApproximateLocationOn(32);

    private final int value;

    private SystemLocationMode(int value) {
        this.value = value;
    }

    /**
     * Matches only exact single values: a combined value such as 6, which is 2 plus 4, has no case
     * and returns null, as do 3 and 64.
     */
    public static SystemLocationMode findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return SystemLocationOff;
            case 2:
                return AndroidGPSProviderOn;
            case 4:
                return AndroidNetworkProviderOn;
            case 8:
                return AndroidPassiveProviderOn;
            case 16:
                return IOSCoreLocationOn;
            case 32:
                return IOSApproximateLocationOn;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
