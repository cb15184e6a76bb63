/*
 * Enumerates tab types as integer codes laid out in sparse groups between 0 and 80. Each constant
 * stores its code, Gson reads and writes it as the SerializedName string, and findByValue resolves
 * a code to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelTabType {
    @SerializedName("0")
    FEMALE(0),
    @SerializedName("1")
    MALE(1),
    @SerializedName("2")
    RECOMMEND(2),
    @SerializedName("3")
    NEW_BOOK(3),
    @SerializedName("4")
    VIDEO(4),
    @SerializedName("5")
    AUDIO(5),
    @SerializedName("6")
    PUBLICATION(6),
    @SerializedName("7")
    WD_DEFAULT(7),
    @SerializedName("8")
    AUDIO_BOOK(8),
    @SerializedName("9")
    FEED_MIX(9),
    @SerializedName("20")
    COMIC_RECOMMEND(20),
    @SerializedName("21")
    COMIC_CATEGORY(21),
    @SerializedName("22")
    COMIC_RANK_LIST(22),

    @SerializedName("40")
    AUDIO_RECOMMEND(40),
    @SerializedName("41")
    AUDIO_CATEGORY(41),
    @SerializedName("42")
    AUDIO_RANK_LIST(42),
    @SerializedName("43")
    AUDIO_MALE(43),
    @SerializedName("44")
    AUDIO_FEMALE(44),
    @SerializedName("45")
    AUDIO_LANDING(45),

    @SerializedName("60")
    STORY_ALBUM_RANK_LIST(60),

    @SerializedName("61")
    STORY_ALBUM_CATEGORY_RANK_LIST(61),

    /**
     * This constant holds the highest code, 80. A constant added after it must take over the
     * closing semicolon and needs a matching case in findByValue.
     */
    @SerializedName("80")
    PLAYLET_HOMEPAGE(80);


    private final int value;

    private NovelTabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Covers 0 to 9, 20 to 22, 40 to 45, 60, 61 and 80. A code in a gap, for example 10, 23 or 70,
     * hits the default branch and returns null. This table is written separately from the
     * constants, so the two must be kept in step when codes change.
     */
    public static NovelTabType findByValue(int value) {
        switch (value) {
            case 0: return FEMALE;
            case 1: return MALE;
            case 2: return RECOMMEND;
            case 3: return NEW_BOOK;
            case 4: return VIDEO;
            case 5: return AUDIO;
            case 6: return PUBLICATION;
            case 7: return WD_DEFAULT;
            case 8: return AUDIO_BOOK;
            case 9: return FEED_MIX;

            case 20: return COMIC_RECOMMEND;
            case 21: return COMIC_CATEGORY;
            case 22: return COMIC_RANK_LIST;

            case 40: return AUDIO_RECOMMEND;
            case 41: return AUDIO_CATEGORY;
            case 42: return AUDIO_RANK_LIST;
            case 43: return AUDIO_MALE;
            case 44: return AUDIO_FEMALE;
            case 45: return AUDIO_LANDING;

            case 60: return STORY_ALBUM_RANK_LIST;

            case 61: return STORY_ALBUM_CATEGORY_RANK_LIST;
            case 80: return PLAYLET_HOMEPAGE;
            default: return null;
        }
    }
}
