/*
 * Maps each display-type constant to a fixed protobuf enum number and back, so the number, not the
 * declaration order, is what travels on the wire. getValue supplies the number when encoding. The
 * nested adapter turns a decoded number back into a constant through fromValue, which returns null
 * for any number not in its switch. The constant list and the switch must name the same pairs, or
 * a value that encodes will not decode.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's NovelShowType, with the same numbers.
 */
public enum NovelShowType implements WireEnum {
    /**
     * BASE is the only negative number. By the protobuf standard a negative enum value is written
     * as a ten-byte varint, while 1 takes one byte and 200 to 408 take two.
     */
    BASE(-1),
    SEARCH_BOOK(1),
    /**
     * From here the numbers run without gaps from 200 to 219, then 300 to 312, then 400 to 408. A
     * new constant needs an unused number and a matching case in fromValue.
     */
    READ_HISTORY(200),
    BOOK_SHELF(201),
    MULTI_PICTURE(202),
    RANK_LIST(203),
    UNLIMITED_BOOK(204),
    CATEGORY_ITEM(205),
    ROW_THREE_TWO(206),
    ROW_TWO_FOUR(207),
    ROW_TWO_THREE(208),
    ROW_ONE_THREE(209),
    ROW_ONE_PLUS_FOUR(210),
    RANK_TWO_TWO(211),
    NAV_LIST(212),
    READ_GENDER(213),
    ROW_ONE_FIVE(214),
    ROW_ONE_SIX(215),
    ROW_FOUR_ONE(216),
    ROW_THREE_THREE(217),
    ROW_THREE_ONE(218),
    ROW_FOUR_TWO(219),
    WD_RANKLIST(300),
    WD_HORIZONTAL(301),
    WD_UNLIMITED(302),
    WD_BANNER(303),
    WD_CATEGORY(304),
    WD_HOT_SEARCH_WORD(305),
    WD_SEARCH_CATEGORY(306),
    WD_ONE_N(307),
    WD_AUTHOR_BOOK(308),
    WD_THREE_TWO(309),
    WD_SEARCH_BOOK(310),
    WD_ONE_BOOK(311),
    WD_BOTTOM_CATEGORY(312),
    COMIC_RANKLIST(400),
    COMIC_HORIZONTAL(401),
    COMIC_UNLIMITED(402),
    COMIC_BANNER(403),
    COMIC_CATEGORY(404),
    COMIC_CONVENIENT_SHELF(405),
    COMIC_N_ONE(406),
    COMIC_N_FOUR(407),
    COMIC_SEARCH_BOOK(408);
    /**
     * Declared after the constants, so every constant exists by the time static initialisation
     * builds the adapter.
     */
    public static final ProtoAdapter<NovelShowType> ADAPTER = new ProtoAdapter_NovelShowType();
    private final int value;

    private NovelShowType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelShowType fromValue(int value) {
        // Looks up by number through a switch rather than by values() or ordinal(), so the result
        // does not depend on declaration order; for example 206 returns ROW_THREE_TWO.
        switch (value) {
            case -1: return BASE;
            case 1: return SEARCH_BOOK;
            case 200: return READ_HISTORY;
            case 201: return BOOK_SHELF;
            case 202: return MULTI_PICTURE;
            case 203: return RANK_LIST;
            case 204: return UNLIMITED_BOOK;
            case 205: return CATEGORY_ITEM;
            case 206: return ROW_THREE_TWO;
            case 207: return ROW_TWO_FOUR;
            case 208: return ROW_TWO_THREE;
            case 209: return ROW_ONE_THREE;
            case 210: return ROW_ONE_PLUS_FOUR;
            case 211: return RANK_TWO_TWO;
            case 212: return NAV_LIST;
            case 213: return READ_GENDER;
            case 214: return ROW_ONE_FIVE;
            case 215: return ROW_ONE_SIX;
            case 216: return ROW_FOUR_ONE;
            case 217: return ROW_THREE_THREE;
            case 218: return ROW_THREE_ONE;
            case 219: return ROW_FOUR_TWO;
            case 300: return WD_RANKLIST;
            case 301: return WD_HORIZONTAL;
            case 302: return WD_UNLIMITED;
            case 303: return WD_BANNER;
            case 304: return WD_CATEGORY;
            case 305: return WD_HOT_SEARCH_WORD;
            case 306: return WD_SEARCH_CATEGORY;
            case 307: return WD_ONE_N;
            case 308: return WD_AUTHOR_BOOK;
            case 309: return WD_THREE_TWO;
            case 310: return WD_SEARCH_BOOK;
            case 311: return WD_ONE_BOOK;
            case 312: return WD_BOTTOM_CATEGORY;
            case 400: return COMIC_RANKLIST;
            case 401: return COMIC_HORIZONTAL;
            case 402: return COMIC_UNLIMITED;
            case 403: return COMIC_BANNER;
            case 404: return COMIC_CATEGORY;
            case 405: return COMIC_CONVENIENT_SHELF;
            case 406: return COMIC_N_ONE;
            case 407: return COMIC_N_FOUR;
            case 408: return COMIC_SEARCH_BOOK;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelShowType extends EnumAdapter<NovelShowType> {
        public ProtoAdapter_NovelShowType() {
            super(NovelShowType.class);
        }

        /**
         * The library's EnumAdapter calls this when decoding; a null here means the number read
         * has no constant.
         */
        @Override public NovelShowType fromValue(int value) {
            return NovelShowType.fromValue(value);
        }
    }
}
