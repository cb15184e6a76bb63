/*
 * Two bookmark forms, Bookmark coded 1 and Underline coded 2, each sent by Gson as that digit
 * string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BookmarkFormType {
    @SerializedName("1") Bookmark(1),

    @SerializedName("2") Underline(2);


    private final int value;

    private BookmarkFormType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any int other than 1 or 2, including 0.
     */
    public static com.fenrivel.novel.rpc.model.BookmarkFormType findByValue(int value) {
        switch (value) {
            case 1:
                return Bookmark;
            case 2:
                return Underline;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
