/*
 * Load outcomes coded 1 to 3, used as Gson wire names and resolved back by findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum LoadStatus {
    @SerializedName("1")
    All(1),
    @SerializedName("2")
    Increase(2),
    @SerializedName("3")
    NotModify(3);

    private final int value;

    LoadStatus(int value) {
        this.value = value;
    }

    /**
     * Matches 1, 2 and 3 only; 0, the default of an unset int, and anything above 3 return null.
     */
    public static LoadStatus findByValue(int value) {
        switch (value) {
            case 1:
                return All;
            case 2:
                return Increase;
            case 3:
                return NotModify;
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
