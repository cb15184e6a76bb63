/*
 * Tags four content kinds with codes 0 to 3, Default through Playlet. Gson carries the code as a
 * string, while getValue and findByValue work with the int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SdkType {
    @SerializedName("0")
    Default(0),
    @SerializedName("1")
    Comic(1),
    @SerializedName("2")
    Audio(2),
    @SerializedName("3")
    Playlet(3),
    ;

    private final int value;

    SdkType(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static SdkType findByValue(int value) {
        switch (value) {
            case 0:
                return Default;
            case 1:
                return Comic;
            case 2:
                return Audio;
            case 3:
                return Playlet;
            default:
                // Any code above 3 or below 0 returns null; it does not fall back to Default.
                return null;
        }
    }
}
