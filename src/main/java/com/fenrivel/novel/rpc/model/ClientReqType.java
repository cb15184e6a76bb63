/*
 * Wire enum of client request kinds numbered 0 to 7, each mapped by Gson to its number as text and
 * converted to and from int by getValue and findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ClientReqType {
    /**
     * Unknown is a real constant with value 0, distinct from the null that findByValue returns for
     * numbers it does not match.
     */
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Refresh(1),
    @SerializedName("2")
    LoadMore(2),
    @SerializedName("3")
    Open(3),
    @SerializedName("4")
    Other(4),
    @SerializedName("5")
    InterestCallback(5),
    @SerializedName("6")
    GenderRecover(6),
    @SerializedName("7")
    FirstOpen(7);

    private final int value;

    private ClientReqType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ClientReqType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Refresh;
            case 2:
                return LoadMore;
            case 3:
                return Open;
            case 4:
                return Other;
            case 5:
                return InterestCallback;
            case 6:
                return GenderRecover;
            case 7:
                return FirstOpen;
            default:
                // Values such as 8 or -1 return null.
                return null;
        }
    }
}
