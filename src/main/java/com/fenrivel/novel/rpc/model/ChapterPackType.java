/*
 * Wire enum of chapter pack types numbered 0 to 9, then 20 and 23, each mapped by Gson to its
 * number as text and converted to and from int by getValue and findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ChapterPackType {
    @SerializedName("0")
    UNKNOWN(0),
    @SerializedName("1")
    HOME_PAGE(1),
    @SerializedName("2")
    DIRECTORY(2),
    @SerializedName("3")
    DETAIL(3),
    @SerializedName("4")
    GO_ON_READING(4),
    @SerializedName("5")
    NO_FILTER(5),
    @SerializedName("6")
    FOLLOW_CHANNEL(6),
    @SerializedName("7")
    ITEM_INDEX(7),
    @SerializedName("8")
    UNLIMITED_AND_SEARCH(8),
    @SerializedName("9")
    VIDEO_DETAIL(9),
    /**
     * Values jump here from 9 to 20, and then from 20 to 23, so 10 to 19, 21 and 22 have no
     * constant.
     */
    @SerializedName("20")
    RECOMMEND_DATA(20),
    @SerializedName("23")
    VIDEO_INFO(23);

    private final int value;

    private ChapterPackType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ChapterPackType findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return HOME_PAGE;
            case 2:
                return DIRECTORY;
            case 3:
                return DETAIL;
            case 4:
                return GO_ON_READING;
            case 5:
                return NO_FILTER;
            case 6:
                return FOLLOW_CHANNEL;
            case 7:
                return ITEM_INDEX;
            case 8:
                return UNLIMITED_AND_SEARCH;
            case 9:
                return VIDEO_DETAIL;
            // findByValue(20) returns RECOMMEND_DATA, while findByValue(21) falls to default and
            // returns null.
            case 20:
                return RECOMMEND_DATA;
            case 23:
                return VIDEO_INFO;
            default:
                // Unmatched numbers return null; UNKNOWN is returned only for 0.
                return null;
        }
    }
}
