/*
 * Three book kinds numbered 0 to 2; unlike the 1-based enums nearby, READ_BOOK takes 0, and that
 * digit string is also its Gson name.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BookType {
    @SerializedName("0") READ_BOOK(0),

    @SerializedName("1") LISTEN_BOOK(1),

    @SerializedName("2") SHORT_PLAY(2);


    private final int value;

    private BookType(int value) {
        this.value = value;
    }

    /**
     * Maps 0, 1 and 2 to their constants; any other int, such as -1 or 3, returns null.
     */
    public static com.fenrivel.novel.rpc.model.BookType findByValue(int value) {
        switch (value) {
            case 0:
                return READ_BOOK;
            case 1:
                return LISTEN_BOOK;
            case 2:
                return SHORT_PLAY;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
