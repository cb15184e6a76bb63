/*
 * Single-constant status enum: only 0 maps to SUCCESS, and findByValue returns null for every
 * other int, so any nonzero code yields null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ErrCode {
    @SerializedName("0")
    SUCCESS(0);

    ErrCode(int value) {
        this.value = value;
    }

    private final int value;

    public static ErrCode findByValue(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            default:
                return null;
        }
    }
    public int getValue() {
        return value;
    }
}
