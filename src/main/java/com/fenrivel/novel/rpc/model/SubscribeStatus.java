/*
 * Four subscription states, Unknown at -1 and the rest at 1 to 3, written by Gson as quoted
 * numbers such as "-1".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SubscribeStatus {
    @SerializedName("-1")
    Unknown(-1),
    @SerializedName("1")
    Success(1),
    @SerializedName("2")
    Cancel(2),
    @SerializedName("3")
    Init(3);

    private final int value;

    private SubscribeStatus(int value) {
        this.value = value;
    }

    /**
     * 0 has no constant and returns null, as does any value besides -1, 1, 2 and 3; unmatched
     * states come back as null, not as Unknown.
     */
    public static SubscribeStatus findByValue(int value) {
        switch(value) {
            case -1:
                return Unknown;
            case 1:
                return Success;
            case 2:
                return Cancel;
            case 3:
                return Init;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
