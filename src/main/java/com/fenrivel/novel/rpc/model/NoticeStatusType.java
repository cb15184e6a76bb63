/*
 * Notice on/off flag coded as 0 for ENABLED and 1 for DISABLED, and written in JSON as the strings
 * "0" and "1".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NoticeStatusType {
    @SerializedName("0")
    ENABLED(0),

    @SerializedName("1")
    DISABLED(1),

    ;

    private final int value;

    private NoticeStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * findByValue(1) returns DISABLED; any number other than 0 or 1 returns null.
     */
    public static NoticeStatusType findByValue(int value) {
        switch (value) {
            case 0:
                return ENABLED;
            case 1:
                return DISABLED;
            default:
                return null;
        }
    }

}
