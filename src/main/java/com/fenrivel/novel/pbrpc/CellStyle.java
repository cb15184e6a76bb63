/*
 * Ties each cell layout style to a fixed wire number from 0 to 11 and converts in both directions.
 * The nested adapter is what the Wire runtime uses to encode a field of this type as getValue and
 * to decode it with fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum CellStyle implements WireEnum {
    RAW(0),
    COMPACT(1),
    BOOKFEED_TWO_ROW(2),
    BOOKFEED_THREE_ROW(3),
    COMMON_FLAT_LIST_FOUR_TWO(4),
    COMMON_COMPACT_LIST_TWO_THREE(5),
    SEARCH_HOT_WORDS_IS_NEW_VIEW(6),
    POSTLIST_COMPACT_GROUP_TWO(7),
    POSTLIST_COMPACT_USER_INFO(8),
    POSTLIST_COMPACT_USER_INFO_TEXT_EXTRA(9),
    POSTLIST_COMPACT_USER_INFO_WITH_BOOK(10),
    POSTLIST_MORE_BOOK_DETAIL_INFO(11);
    public static final ProtoAdapter<CellStyle> ADAPTER = new ProtoAdapter_CellStyle();
    /**
     * The wire number is held apart from the ordinal, so reordering the constants would not change
     * what gets encoded.
     */
    private final int value;

    private CellStyle(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static CellStyle fromValue(int value) {
        switch (value) {
            case 0: return RAW;
            case 1: return COMPACT;
            case 2: return BOOKFEED_TWO_ROW;
            case 3: return BOOKFEED_THREE_ROW;
            case 4: return COMMON_FLAT_LIST_FOUR_TWO;
            case 5: return COMMON_COMPACT_LIST_TWO_THREE;
            case 6: return SEARCH_HOT_WORDS_IS_NEW_VIEW;
            case 7: return POSTLIST_COMPACT_GROUP_TWO;
            case 8: return POSTLIST_COMPACT_USER_INFO;
            case 9: return POSTLIST_COMPACT_USER_INFO_TEXT_EXTRA;
            case 10: return POSTLIST_COMPACT_USER_INFO_WITH_BOOK;
            case 11: return POSTLIST_MORE_BOOK_DETAIL_INFO;
            // Numbers outside 0 to 11, such as 12 or -1, fall to this branch and yield null, which
            // the Wire adapter reports as an unknown constant instead of returning a value.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_CellStyle extends EnumAdapter<CellStyle> {
        public ProtoAdapter_CellStyle() {
            super(CellStyle.class);
        }

        /**
         * Delegates here so the adapter and direct callers share one mapping.
         */
        @Override public CellStyle fromValue(int value) {
            return CellStyle.fromValue(value);
        }
    }
}
