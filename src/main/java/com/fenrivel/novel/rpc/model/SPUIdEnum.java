/*
 * Lists seven item identifiers numbered 10000 to 10006 without gaps. Gson writes each constant as
 * its @SerializedName string, getValue exposes the int, and findByValue converts the int back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SPUIdEnum {
    @SerializedName("10000")
    USER_TTCOIN(10000),
    @SerializedName("10001")
    USER_VIP(10001),
    @SerializedName("10002")
    BOOK(10002),
    @SerializedName("10003")
    CHAPTER(10003),
    @SerializedName("10004")
    PRAISE(10004),
    @SerializedName("10005")
    USER_TICKET(10005),
    @SerializedName("10006")
    LOTTERY_COIN(10006),
    ;

    private final int value;

    SPUIdEnum(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static SPUIdEnum findByValue(int value) {
        // Each case returns the constant built with the same number, so 10005 maps back to
        // USER_TICKET.
        switch (value) {
            case 10000:
                return USER_TTCOIN;
            case 10001:
                return USER_VIP;
            case 10002:
                return BOOK;
            case 10003:
                return CHAPTER;
            case 10004:
                return PRAISE;
            case 10005:
                return USER_TICKET;
            case 10006:
                return LOTTERY_COIN;
            default:
                // Values below 10000 or above 10006 return null.
                return null;
        }
    }
}
