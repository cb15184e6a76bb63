/*
 * Enumerates five scenes with codes 1 to 5. Gson uses the SerializedName strings as the wire form,
 * and findByValue looks up a constant from its code.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelScene {
    @SerializedName("1")
    DETAIL(1),
    @SerializedName("2")
    SHARE(2),
    @SerializedName("3")
    BOOKSHELF(3),
    @SerializedName("4")
    READER(4),
    @SerializedName("5")
    SEARCH(5);

    private final int value;

    private NovelScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * There is no code 0, so findByValue(0) returns null, as does any code above 5.
     */
    public static NovelScene findByValue(int value) {
        switch (value) {
            case 1: return DETAIL;
            case 2: return SHARE;
            case 3: return BOOKSHELF;
            case 4: return READER;
            case 5: return SEARCH;
            default: return null;
        }
    }
}
