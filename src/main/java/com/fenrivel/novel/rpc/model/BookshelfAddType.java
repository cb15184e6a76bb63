/*
 * Two shelf add types, USER coded 1 and EMBED coded 2, each serialized by Gson as its digit
 * string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BookshelfAddType {
    @SerializedName("1") USER(1),

    @SerializedName("2") EMBED(2);


    private final int value;

    private BookshelfAddType(int value) {
        this.value = value;
    }

    /**
     * Yields null for any other int, 0 included.
     */
    public static com.fenrivel.novel.rpc.model.BookshelfAddType findByValue(int value) {
        switch (value) {
            case 1:
                return USER;
            case 2:
                return EMBED;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
