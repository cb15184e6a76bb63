/*
 * Maps transaction codes 1 to 5 to constants for Gson and for int lookup; getValue gives each code
 * back.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Transactiontype {
    @SerializedName(value = "1")
    PAYIN(1),
    @SerializedName(value = "2")
    PAYOUT(2),
    @SerializedName(value = "3")
    REFUND(3),// 退款
    @SerializedName(value = "4")
    PAYINFORFREE(4),
    @SerializedName(value = "5")
    READING_PASS(5),// 阅读卡
    /**
     * This semicolon after the trailing comma ends the constant list; new constants go above it
     * and need a matching case in findByValue.
     */
    ;

    private final int value;

    private Transactiontype(int theValue) {
        value = theValue;
    }

    public static Transactiontype findByValue(int value) {
        switch (value) {
            case 1 :
                return PAYIN;
            case 2 :
                return PAYOUT;
            case 3 :
                return REFUND;
            case 4 :
                return PAYINFORFREE;
            case 5 :
                return READING_PASS;
            // Code 0 has no constant, so findByValue(0) returns null.
            default :
                return null;
        }
    }

    public int getValue() {
        return value;
    }

}
