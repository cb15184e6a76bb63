/*
 * Maps three types to codes 1 to 3 both ways, through SerializedName strings for Gson and
 * findByValue for raw ints, where 0 or anything above 3 gives null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum FissionType {
    @SerializedName("1")
    RedPacket(1),
    @SerializedName("2")
    OneLink(2),
    @SerializedName("3")
    InviteCode(3);

    private final int value;

    FissionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static FissionType findByValue(int value) {
        switch (value) {
            case 1:
                return RedPacket;
            case 2:
                return OneLink;
            case 3:
                return InviteCode;
            default:
                return null;
        }
    }
}
