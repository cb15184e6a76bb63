/*
 * Classifies search scenes with codes 0 to 10, which Gson serializes as the matching
 * SerializedName strings; findByValue converts a raw integer back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelSearchScene {
    /**
     * Unknown is a real constant with code 0, so findByValue(0) yields it, for example for an int
     * code left at its Java default of 0.
     */
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    ExactlyMatchCategory(1),
    @SerializedName("2")
    FuzzyMatchCategory(2),
    @SerializedName("3")
    ExactlyMatchBook(3),
    @SerializedName("4")
    ExactlyMatchAuthor(4),
    @SerializedName("5")
    NoResultRetain(5),
    @SerializedName("6")
    TopQuery(6),
    @SerializedName("7")
    MatchSimilarBook(7),
    @SerializedName("8")
    MatchComics(8),
    @SerializedName("9")
    MatchSiteMissBook(9),
    @SerializedName("10")
    MatchPassword(10);

    private final int value;

    private NovelSearchScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes outside 0 to 10, such as 11 or -1, give null rather than Unknown, so a null check is
     * still needed.
     */
    public static NovelSearchScene findByValue(int value) {
        switch (value) {
            case 0: return Unknown;
            case 1: return ExactlyMatchCategory;
            case 2: return FuzzyMatchCategory;
            case 3: return ExactlyMatchBook;
            case 4: return ExactlyMatchAuthor;
            case 5: return NoResultRetain;
            case 6: return TopQuery;
            case 7: return MatchSimilarBook;
            case 8: return MatchComics;
            case 9: return MatchSiteMissBook;
            case 10: return MatchPassword;
            default: return null;
        }
    }
}
