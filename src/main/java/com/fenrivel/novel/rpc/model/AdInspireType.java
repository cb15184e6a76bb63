/*
 * Enum of three constants, DETAIL, PAGE and CHECKIN, with values 0 to 2 that match their
 * SerializedName strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AdInspireType {
    @SerializedName("0")
    DETAIL(0),
    @SerializedName("1")
    PAGE(1),
    @SerializedName("2")
    CHECKIN(2);
    private final int value;

    private AdInspireType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for 0, 1 or 2, and null for any other value.
     */
    public static AdInspireType findByValue(int i) {
        if (i == 0) {
            return DETAIL;
        } else if (i == 1) {
            return PAGE;
        } else if (i != 2) {
            return null;
        } else {
            return CHECKIN;
        }
    }

    public int getValue() {
        return this.value;
    }
}
