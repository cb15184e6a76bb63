/*
 * Maps pack codes 0 to 4 to constants for Gson and for int lookup through findByValue; getValue
 * gives the code back, so findByValue(t.getValue()) == t holds for each constant.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TopicPackType {
    /**
     * Code 0 has its own constant, so findByValue(0) returns UNUSED rather than null.
     */
    @SerializedName(value = "0")
    UNUSED(0),
    @SerializedName(value = "1")
    TOPIC(1),
    @SerializedName(value = "2")
    USER_TOPIC(2),
    @SerializedName(value = "3")
    BOOKSTORE(3),
    @SerializedName(value = "4")
    TOPIC_FILTER(4);

    private final int value;

    private TopicPackType(int theValue) {
        value = theValue;
    }

    public static TopicPackType findByValue(int value) {
        switch (value) {
            case 0 :
                return UNUSED;
            case 1 :
                return TOPIC;
            case 2 :
                return USER_TOPIC;
            case 3 :
                return BOOKSTORE;
            case 4 :
                return TOPIC_FILTER;
            // Codes below 0 or above 4 return null.
            default :
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
