/*
 * Maps the two digg target kinds to the integers 1 and 2. Gson reads and writes the SerializedName
 * text, while findByValue and getValue convert plain ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum DiggTargetType {
    @SerializedName("1")
    Comment(1),
    @SerializedName("2")
    Reply(2);

    DiggTargetType(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * Any int other than 1 or 2 returns null, so callers must check the result.
     */
    public static DiggTargetType findByValue(int value) {
        switch (value) {
            case 1:
                return Comment;
            case 2:
                return Reply;
            default:
                return null;
        }
    }
    public int getValue() {
        return value;
    }
}
