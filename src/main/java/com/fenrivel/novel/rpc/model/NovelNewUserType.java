/*
 * Encodes the user-type flag as 0 or 1 and serializes it through the SerializedName strings;
 * findByValue resolves a raw code to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

//用户类型
@RpcKeep
public enum NovelNewUserType {
    @SerializedName("0")
    NEW_USER(0),
    @SerializedName("1")
    OLD_USER(1);

    private final int value;

    private NovelNewUserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 0 or 1 returns null rather than a fallback constant.
     */
    public static NovelNewUserType findByValue(int value) {
        switch (value) {
            case 0: return NEW_USER;
            case 1: return OLD_USER;
            default: return null;
        }
    }
}
