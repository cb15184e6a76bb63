/*
 * Numbers user features with distinct powers of two, from 2 up to 32. Gson writes each constant as
 * its decimal string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum UserFeature {
    @SerializedName("2")
    Resident(2),
    @SerializedName("4")
    Hometown_v2(4),
    @SerializedName("8")
    Rural(8),
    @SerializedName("16")
    Hometown_v3(16),
    @SerializedName("32")
    ResidentList(32),
    ;

    private final int value;

    private UserFeature(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches one exact value only, so 16 gives Hometown_v3, while a sum such as 6 (2 plus 4), or
     * an unlisted 1, gives null.
     */
    public static UserFeature findByValue(int value) {
        switch (value) {
            case 2: return Resident;
            case 4: return Hometown_v2;
            case 8: return Rural;
            case 16: return Hometown_v3;
            case 32: return ResidentList;
            default: return null;
        }
    }
}
