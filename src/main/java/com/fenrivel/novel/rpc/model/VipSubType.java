/*
 * Names VIP subscription kinds by codes 0 to 3, with Default at 0. Gson writes the SerializedName
 * strings, and findByValue reads raw ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum VipSubType {
    @SerializedName("0")
    Default(0),
    @SerializedName("1")
    Publish(1),
    @SerializedName("2")
    ShortStory(2),
    @SerializedName("3")
    AdFree(3);

    private final int value;

    public int getValue() {
        return this.value;
    }

    VipSubType(int value) {
        this.value = value;
    }

    /**
     * Codes 0, 1 and 2 return early and 3 gives AdFree; any other value, such as findByValue(4),
     * returns null.
     */
    public static VipSubType findByValue(int value) {
        if (value == 0) {
            return Default;
        }
        if (value == 1) {
            return Publish;
        }
        if (value == 2) {
            return ShortStory;
        }
        if (value != 3) {
            return null;
        }
        return AdFree;
    }
}
