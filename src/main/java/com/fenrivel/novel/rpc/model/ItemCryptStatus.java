/*
 * Two-valued encryption state for an item, with codes 0 and 1 used both as Gson wire names and by
 * findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ItemCryptStatus {
    @SerializedName("0")
    NOT_ENCRYPT(0),
    @SerializedName("1")
    ENCRYPT(1);

    private final int value;

    ItemCryptStatus(int value) {
        this.value = value;
    }

    /**
     * Returns NOT_ENCRYPT for 0 and ENCRYPT for 1; every other value gives null rather than a
     * default, so a null result is not the same as NOT_ENCRYPT.
     */
    public static ItemCryptStatus findByValue(int value) {
        switch (value) {
            case 0:
                return NOT_ENCRYPT;
            case 1:
                return ENCRYPT;
            default:
                return null;
        }
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }
}
