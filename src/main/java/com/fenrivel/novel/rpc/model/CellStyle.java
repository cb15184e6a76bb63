/*
 * Numbers the layout styles a list cell can ask for. Gson maps each constant to the string in its
 * SerializedName, and getValue and findByValue convert between constants and the ints 0 to 11.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum CellStyle {
    /**
     * Each SerializedName string mirrors the constructor number, for example "6" and 6 for
     * SEARCH_HOT_WORDS_IS_NEW_VIEW; editing one without the other makes JSON and int forms name
     * different styles.
     */
    @SerializedName("0")
    RAW(0),
    @SerializedName("1")
    COMPACT(1),
    @SerializedName("2")
    BOOKFEED_TWO_ROW(2),
    @SerializedName("3")
    BOOKFEED_THREE_ROW(3),
    @SerializedName("4")
    COMMON_FLAT_LIST_FOUR_TWO(4),
    @SerializedName("5")
    COMMON_COMPACT_LIST_TWO_THREE(5),
    @SerializedName("6")
    SEARCH_HOT_WORDS_IS_NEW_VIEW(6),
    @SerializedName("7")
    POSTLIST_COMPACT_GROUP_TWO(7),
    @SerializedName("8")
    POSTLIST_COMPACT_USER_INFO(8),
    @SerializedName("9")
    POSTLIST_COMPACT_USER_INFO_TEXT_EXTRA(9),
    @SerializedName("10")
    POSTLIST_COMPACT_USER_INFO_WITH_BOOK(10),
    @SerializedName("11")
    POSTLIST_MORE_BOOK_DETAIL_INFO(11),
    ;

    /**
     * The int form of the style, the same number findByValue takes back.
     */
    private final int value;

    CellStyle(int value) {
        this.value = value;
    }

    /**
     * Callers that store or send the style as a number use this value, not ordinal(), so
     * reordering constants would not change it.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static CellStyle findByValue(int value) {
        // Only 0 to 11 map to a style; 12, a negative number, or a constant added without a case
        // here returns null, so callers must handle null.
        switch (value) {
            case 0:
                return RAW;
            case 1:
                return COMPACT;
            case 2:
                return BOOKFEED_TWO_ROW;
            case 3:
                return BOOKFEED_THREE_ROW;
            case 4:
                return COMMON_FLAT_LIST_FOUR_TWO;
            case 5:
                return COMMON_COMPACT_LIST_TWO_THREE;
            case 6:
                return SEARCH_HOT_WORDS_IS_NEW_VIEW;
            case 7:
                return POSTLIST_COMPACT_GROUP_TWO;
            case 8:
                return POSTLIST_COMPACT_USER_INFO;
            case 9:
                return POSTLIST_COMPACT_USER_INFO_TEXT_EXTRA;
            case 10:
                return POSTLIST_COMPACT_USER_INFO_WITH_BOOK;
            case 11:
                return POSTLIST_MORE_BOOK_DETAIL_INFO;
            default:
                return null;
        }
    }
}
