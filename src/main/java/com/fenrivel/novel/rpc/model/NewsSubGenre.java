/*
 * Two-value sub-genre code: Gson uses the annotated strings "1" and "2", and getValue and
 * findByValue give the matching ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NewsSubGenre {
    @SerializedName("1")
    ImageText(1),

    @SerializedName("2")
    Audio(2),

    ;
    private final int value;

    private NewsSubGenre(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static NewsSubGenre findByValue(int value) {
        switch (value) {
            case 1:
                return ImageText;
            case 2:
                return Audio;
            // Unknown ints such as 0 or 3 map to null, not to a default constant.
            default:
                return null;
        }
    }
}
