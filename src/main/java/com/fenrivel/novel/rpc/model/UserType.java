/*
 * Names two user kinds with codes 1 and 2; Gson writes them as the SerializedName strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum UserType {
    @SerializedName("1")
    Common(1),
    @SerializedName("2")
    Author(2);

    private final int value;

    public int getValue() {
        return this.value;
    }

    UserType(int value) {
        this.value = value;
    }

    /**
     * No constant has code 0, so findByValue(0) returns null, as does any value other than 1 or 2.
     */
    public static UserType findByValue(int value) {
        if (value == 1) {
            return Common;
        }
        if (value != 2) {
            return null;
        }
        return Author;
    }
}
