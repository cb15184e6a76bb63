/*
 * Wire enum for four category item types; Gson maps each constant to its number as text, and
 * getValue and findByValue convert to and from int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CategoryItemType {
    @SerializedName("0")
    All(0),
    @SerializedName("1")
    Comic(1),
    @SerializedName("2")
    Female(2),
    @SerializedName("3")
    Male(3);

    private final int value;

    private CategoryItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CategoryItemType findByValue(int value) {
        switch (value) {
            case 0:
                return All;
            case 1:
                return Comic;
            case 2:
                return Female;
            case 3:
                return Male;
            default:
                // Any number outside 0 to 3, such as 4 or -1, returns null rather than throwing,
                // so callers must check.
                return null;
        }
    }
}
