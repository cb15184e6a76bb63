/*
 * Enumerates two book types, Serial as 0 and Column as 1, with Gson names matching the codes;
 * findByValue returns null for any other int, such as 2.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum MediaBookType {
    @SerializedName("0")
    Serial(0),

    @SerializedName("1")
    Column(1);

    private final int value;

    MediaBookType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static MediaBookType findByValue(int value) {
        switch (value) {
            case 0:
                return Serial;
            case 1:
                return Column;
        }
        return null;
    }
}
