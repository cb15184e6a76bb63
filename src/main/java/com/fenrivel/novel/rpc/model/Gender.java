/*
 * Gender codes with a Gson mapping and an int lookup that returns null for anything but -1, 0 and
 * 1.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum Gender {
    
    /**
     * Declared order differs from the codes: FEMALE has ordinal() 2 but value 0, so persist
     * getValue(), not ordinal().
     */
    @SerializedName("-1")
    UNKNOW(-1),
    
    @SerializedName("1")
    MALE(1),
    
    @SerializedName("0")
    FEMALE(0);

    private final int value;

    Gender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Gender findByValue(int value) {
        switch (value) {
            case -1:
                return UNKNOW;
            case 1:
                return MALE;
            case 0:
                return FEMALE;
            default:
                return null;
        }
    }
}
