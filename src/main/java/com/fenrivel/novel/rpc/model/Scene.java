/*
 * Names three scene modes: 0 is Common, 1 is NewUserMode and 2 is Child. The int passes through
 * getValue and findByValue, and Gson uses the matching strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum Scene {
    @SerializedName("0")
    Common(0),
    @SerializedName("1")
    NewUserMode(1),
    @SerializedName("2")
    Child(2),
    ;

    private final int value;

    Scene(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static Scene findByValue(int value) {
        switch (value) {
            case 0:
                return Common;
            case 1:
                return NewUserMode;
            case 2:
                return Child;
            default:
                // Unknown codes yield null, not Common, so only 0 gives back Common.
                return null;
        }
    }
}
