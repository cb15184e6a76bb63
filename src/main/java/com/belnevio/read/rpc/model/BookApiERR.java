package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * The code of a book api reply: 0 for success, else the reason the book can't be served.
 */
@RpcKeep
public enum BookApiERR {
    @SerializedName("0")
    SUCCESS(0),
    @SerializedName("1")
    BOOK_FULLLY_REMOVE(1),
    @SerializedName("2")
    AGE_ILLEGAL(2),
    ;

    private final int value;

    BookApiERR(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
