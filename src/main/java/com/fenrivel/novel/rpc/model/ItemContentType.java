/*
 * Content kinds with fixed integer codes; Gson uses each SerializedName, 0 to 2, as the wire name,
 * and findByValue maps an int back to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ItemContentType {
    @SerializedName("0")
    NormalText(0),
    @SerializedName("1")
    RichText(1),
    @SerializedName("2")
    Comic(2);

    private final int value;

    ItemContentType(int value) {
        this.value = value;
    }

    /**
     * Switches on the exact code, e.g. 2 gives Comic; any other int, such as 3 or -1, returns
     * null, so callers must check for null.
     */
    public static ItemContentType findByValue(int value) {
        switch (value) {
            case 0:
                return NormalText;
            case 1:
                return RichText;
            case 2:
                return Comic;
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
