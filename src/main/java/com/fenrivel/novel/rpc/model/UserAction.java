/*
 * Lists user actions with a single constant, SignIn, numbered 1 and written by Gson as "1".
 * findByValue returns SignIn only for 1 and null for any other number.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum UserAction {
    @SerializedName("1")
    SignIn(1),
    ;

    private final int value;

    private UserAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UserAction findByValue(int value) {
        switch (value) {
            case 1: return SignIn;
            default: return null;
        }
    }
}
