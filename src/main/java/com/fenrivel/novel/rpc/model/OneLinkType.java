/*
 * Has a single constant, tt_anchor, with code 1, which Gson writes as the string in its
 * SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum OneLinkType {
    @SerializedName("1")
    tt_anchor(1);

    private final int value;

    private OneLinkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only the code 1 resolves; every other code returns null.
     */
    public static OneLinkType findByValue(int value) {
        switch (value) {
            case 1: return tt_anchor;
            default: return null;
        }
    }
}
