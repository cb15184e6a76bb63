/*
 * Two-valued wire enum, 0 and 1, for the kind of category sub tab, with getValue and findByValue
 * converting to and from int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CategorySubTabType {
    @SerializedName("0")
    BOOK_CATEGORY(0),
    @SerializedName("1")
    GENDER(1);

    private final int value;

    private CategorySubTabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CategorySubTabType findByValue(int value) {
        switch (value) {
            case 0:
                return BOOK_CATEGORY;
            case 1:
                return GENDER;
            default:
                // Any value other than 0 or 1 gives null.
                return null;
        }
    }
}
