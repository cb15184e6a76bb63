/*
 * Maps gender-preference codes -1 to 2 to constants. Each code is kept twice: as the Gson name
 * used for JSON, and as the int that getValue returns and findByValue looks up.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum I18nNovelGender {
    @SerializedName("-1")
    UNKNOWN(-1),
    @SerializedName("0")
    FEMALE(0),
    @SerializedName("1")
    MALE(1),
    @SerializedName("2")
    GENERAL(2),
    ;

    private final int value;

    private I18nNovelGender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code outside -1..2; for example, findByValue(3) gives null.
     */
    public static I18nNovelGender findByValue(int value) {
        switch (value) {
            default:
                return null;

            case -1:
                return UNKNOWN;

            case 0:
                return FEMALE;

            case 1:
                return MALE;

            case 2:
                return GENERAL;
        }
    }
}
