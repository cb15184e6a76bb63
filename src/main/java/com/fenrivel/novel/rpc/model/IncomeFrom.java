/*
 * Tells whether income was settled by the user (1) or by the system (2).
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum IncomeFrom {
    /**
     * 用户结算
     */
    @SerializedName("1")
    User(1),
    /**
     * 系统结算
     */
    @SerializedName("2")
    System(2),
    ;

    private final int value;

    private IncomeFrom(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant named System obscures java.lang.System inside this enum, so code added here
     * must write java.lang.System to reach the JDK class. Codes other than 1 and 2 give null.
     */
    public static IncomeFrom findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 1:
                return User;

            case 2:
                return System;
        }
    }
}
