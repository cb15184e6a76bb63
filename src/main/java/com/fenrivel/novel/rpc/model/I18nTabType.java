/*
 * Holds two tab codes, 0 and 1, read from JSON through their Gson names and from an int through
 * findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Numbered from 0, so 0 maps to Talvetix rather than meaning unset.
 */
@RpcKeep
public enum I18nTabType {
    @SerializedName("0")
    Talvetix(0),
    @SerializedName("1")
    BottomCategory(1),
    ;

    private final int value;

    private I18nTabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value other than 0 and 1, such as -1 or 2, returns null.
     */
    public static I18nTabType findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 0:
                return Talvetix;

            case 1:
                return BottomCategory;
        }
    }
}
