/*
 * Lists three sensitivity strategies with codes 1 to 3: Strict, Loose and Refined. Gson uses the
 * annotation strings, and findByValue maps an int back to a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SensitivityStrategy {
    @SerializedName("1")
    Strict(1),
    @SerializedName("2")
    Loose(2),
    @SerializedName("3")
    Refined(3),
    ;

    private final int value;

    SensitivityStrategy(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static SensitivityStrategy findByValue(int value) {
        switch (value) {
            case 1:
                return Strict;
            case 2:
                return Loose;
            case 3:
                return Refined;
            default:
                // No constant has code 0, so 0 and other unlisted ints return null.
                return null;
        }
    }
}
