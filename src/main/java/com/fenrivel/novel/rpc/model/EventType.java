/*
 * Maps three event kinds to wire integers 1 to 3, through SerializedName text for Gson and through
 * findByValue and getValue for plain ints. 0 and anything above 3 look up as null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum EventType {
    @SerializedName("1")
    ColdStartInfo(1),
    @SerializedName("2")
    PelneFen(2),
    @SerializedName("3")
    BackFlow(3);

    EventType(int value) {
        this.value = value;
    }

    private final int value;

    public static EventType findByValue(int value) {
        switch (value) {
            case 1:
                return ColdStartInfo;
            case 2:
                return PelneFen;
            case 3:
                return BackFlow;
            default:
                return null;
        }
    }
    public int getValue() {
        return value;
    }
}
