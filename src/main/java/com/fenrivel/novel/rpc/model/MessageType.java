/*
 * Enumerates three message kinds with int codes 0, 1 and 2; Gson uses the code strings as names,
 * and findByValue returns null for any other code, such as 3 or -1.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum MessageType {
    @SerializedName("0")
    OPERATION(0),

    @SerializedName("1")
    REDDOT(1),

    @SerializedName("2")
    SCREEN(2);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static MessageType findByValue(int value) {
        switch (value) {
            case 0:
                return OPERATION;
            case 1:
                return REDDOT;
            case 2:
                return SCREEN;
        }
        return null;
    }
}
