package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelSearchScene {
    /**
     * Unknown is 0, the value a new int field holds. findByValue still returns null for negatives
     * and for values above 10.
     */
    @b_2("0")
    Unknown(0),
    @b_2("1")
    ExactlyMatchCategory(1),
    @b_2("2")
    FuzzyMatchCategory(2),
    @b_2("3")
    ExactlyMatchBook(3),
    @b_2("4")
    ExactlyMatchAuthor(4),
    @b_2("5")
    NoResultRetain(5),
    @b_2("6")
    TopQuery(6),
    @b_2("7")
    MatchSimilarBook(7),
    @b_2("8")
    MatchComics(8),
    @b_2("9")
    MatchSiteMissBook(9),
    @b_2("10")
    MatchPassword(10);

    private final int value;

    private NovelSearchScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Covers every constant from 0 to 10 with no gaps.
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
