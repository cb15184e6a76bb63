/*
 * Codes a rural classification as 0, 1 or 2. Gson uses the annotation strings, getValue returns
 * the int, and findByValue maps the int back to a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RuralType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Rural(1),
    @SerializedName("2")
    Urban(2),
    ;

    private final int value;

    RuralType(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static RuralType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Rural;
            case 2:
                return Urban;
            default:
                // Codes other than 0, 1 or 2, such as -1, return null rather than Unknown.
                return null;
        }
    }
}
