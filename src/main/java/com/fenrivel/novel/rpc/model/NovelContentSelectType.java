/*
 * Enumerates content selection modes as integer codes for RPC models. Each constant carries its
 * code, Gson reads and writes it as the quoted string in its SerializedName, and findByValue turns
 * a raw code back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelContentSelectType {
    @SerializedName("0")
    RANDOM(0),
    @SerializedName("1")
    SEQUENCE(1),
    @SerializedName("2")
    ALL(2),
    @SerializedName("3")
    ALGO(3),
    @SerializedName("4")
    RANK_SCORE(4),
    @SerializedName("5")
    VIEWS(5),
    @SerializedName("6")
    GROWTH_SCORE(6),
    @SerializedName("7")
    RECOMMEND(7);

    private final int value;

    private NovelContentSelectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches codes 0 through 7 only; any other code, such as -1 or 8, yields null, so callers
     * must check the result.
     */
    public static NovelContentSelectType findByValue(int value) {
        switch (value) {
            case 0: return RANDOM;
            case 1: return SEQUENCE;
            case 2: return ALL;
            case 3: return ALGO;
            case 4: return RANK_SCORE;
            case 5: return VIEWS;
            case 6: return GROWTH_SCORE;
            case 7: return RECOMMEND;
            default: return null;
        }
    }
}
