/*
 * Distinguishes the two VIP constants by codes 1 and 2.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum VipType {
    @SerializedName("1")
    VIP_MONTH(1),
    @SerializedName("2")
    VIP_YEAR(2);

    private final int value;

    public int getValue() {
        return this.value;
    }

    VipType(int value) {
        this.value = value;
    }

    /**
     * Only 1 and 2 match; 0 and any other value return null, so check the result before using it.
     */
    public static VipType findByValue(int value) {
        if (value == 1) {
            return VIP_MONTH;
        }
        if (value != 2) {
            return null;
        }
        return VIP_YEAR;
    }
}
