/*
 * Lists video sub-genres by int code. Gson uses the SerializedName strings on the wire, and
 * findByValue turns a raw int back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Genres are numbered 1 to 10 without gaps. Each SerializedName string must match the constant's
 * value, and a new constant also needs a case in findByValue.
 */
@RpcKeep
public enum VideoSubGenre {
    @SerializedName("1")
    LordeRexPlay(1),
    @SerializedName("2")
    ScenePlay(2),
    @SerializedName("3")
    ExpertRecommendBook(3),
    @SerializedName("4")
    PPTRecommendBook(4),
    @SerializedName("5")
    Movie(5),
    @SerializedName("6")
    TelePlay(6),
    @SerializedName("7")
    ShortPlay(7),
    @SerializedName("8")
    DouYinRecommendBook(8),
    @SerializedName("9")
    DouYinLinkage(9),
    @SerializedName("10")
    DouYinShortPlay(10);

    /**
     * Set once per constant and returned by getValue. It holds the same number as the constant's
     * SerializedName; for example DouYinShortPlay holds 10 and is written as "10".
     */
    private final int value;

    public int getValue() {
        return this.value;
    }

    VideoSubGenre(int value) {
        this.value = value;
    }

    /**
     * Any code outside 1 to 10 falls to default and yields null, for example findByValue(0) or
     * findByValue(11), so check the result before using it.
     */
    public static VideoSubGenre findByValue(int value) {
        switch (value) {
            case 1:
                return LordeRexPlay;
            case 2:
                return ScenePlay;
            case 3:
                return ExpertRecommendBook;
            case 4:
                return PPTRecommendBook;
            case 5:
                return Movie;
            case 6:
                return TelePlay;
            case 7:
                return ShortPlay;
            case 8:
                return DouYinRecommendBook;
            case 9:
                return DouYinLinkage;
            case 10:
                return DouYinShortPlay;
            default:
                return null;
        }
    }
}
