/*
 * Maps traffic codes 0 to 2 to None, BookTest and Growth, both for Gson strings and, through
 * findByValue, for ints.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TrafficType {

    @SerializedName(value = "0")
    None(0),
    @SerializedName(value = "1")
    BookTest(1),
    @SerializedName(value = "2")
    Growth(2);

    private final int value;

    private TrafficType(int theValue) {
        value = theValue;
    }

    public static TrafficType findByValue(int value) {
        switch (value) {
            case 0 :
                return None;
            case 1 :
                return BookTest;
            case 2 :
                return Growth;
            // Any other int, negative or 3 and above, returns null rather than None, so null and
            // None must be told apart.
            default :
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
