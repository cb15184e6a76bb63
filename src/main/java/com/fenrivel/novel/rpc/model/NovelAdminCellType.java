/*
 * Catalog of cell layout types, each tied to an int code. Gson writes and reads a constant as its
 * SerializedName string, while getValue and findByValue convert to and from the same number as an
 * int. Codes fall into the runs 0 to 33, 100 to 127, 200 to 222, 301 to 305 and 401 to 402, and
 * numbers between runs map to nothing. Adding a constant needs three matching edits: the constant,
 * its annotation string and its switch case.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Declaration order, and so ordinal(), does not follow the codes, because 209 and 401 to 402 are
 * declared out of numeric place; compare constants by getValue, not by ordinal.
 */
@RpcKeep
public enum NovelAdminCellType {
    /**
     * 历史记录
     */
    @SerializedName("0")
    READ_HISTORY(0),
    /**
     * 书架
     */
    @SerializedName("1")
    BOOK_SHELF(1),

    /**
     * The annotated string is the decimal form of the constructor argument; if the two differed,
     * JSON and findByValue would disagree about the same constant.
     */
    @SerializedName("2")
    BANNER(2),

    @SerializedName("3")
    RANK_LIST(3),

    @SerializedName("4")
    UNLIMITED_BOOK(4),

    @SerializedName("5")
    HOT_CATEGORY(5),

    @SerializedName("6")
    ROW_THREE_TWO(6),

    @SerializedName("7")
    ROW_TWO_FOUR(7),

    @SerializedName("8")
    ROW_TWO_THREE(8),

    @SerializedName("9")
    ROW_ONE_THREE(9),

    @SerializedName("10")
    ROW_ONE_PLUS_FOUR(10),

    @SerializedName("11")
    RANK_TWO_TWO(11),

    @SerializedName("12")
    NAV_LIST(12),

    @SerializedName("13")
    READ_GENDER(13),

    @SerializedName("14")
    ROW_ONE_FIVE(14),

    @SerializedName("15")
    ROW_ONE_SIX(15),

    @SerializedName("16")
    ROW_FOUR_ONE(16),

    @SerializedName("17")
    ROW_THREE_THREE(17),

    @SerializedName("18")
    ROW_THREE_ONE(18),

    @SerializedName("19")
    ROW_FOUR_TWO(19),

    @SerializedName("20")
    CATEGORY_THREE_TWO(20),

    @SerializedName("21")
    USER_GROWTH(21),

    @SerializedName("22")
    ROW_SEVEN_ONE(22),

    @SerializedName("23")
    ROW_ONE_N(23),

    @SerializedName("24")
    ROW_N_TWO(24),


    @SerializedName("25")
    BANNER_BOOK(25),

    /**
     * VIP_INFO (26) and TAB_DATA (27) continue the unbroken first run, so findByValue(26) returns
     * VIP_INFO.
     */
    @SerializedName("26")
    VIP_INFO(26),

    @SerializedName("27")
    TAB_DATA(27),
    @SerializedName("28")
    STORY_FEED(28),
    @SerializedName("29")
    STORY_ALBUM_RANK_LIST(29),
    @SerializedName("30")
    STORY_ALBUM_CATEGORY_RANK_LIST(30),
    @SerializedName("31")
    CATEGORY_WITH_BOOK(31),
    @SerializedName("32")
    STORY_CATEGORY_RANK_LIST(32),

    /**
     * AUTO_PLAY_CARD closes the first run at 33; the next code in use is 100.
     */
    @SerializedName("33")
    AUTO_PLAY_CARD(33),

    /**
     * Run 100 to 127 holds the WD_ constants, each code used once.
     */
    @SerializedName("100")
    WD_RANKLIST(100),
    @SerializedName("101")
    WD_HORIZONTAL(101),
    @SerializedName("102")
    WD_UNLIMITED(102),

    @SerializedName("103")
    WD_BANNER(103),

    @SerializedName("104")
    WD_CATEGORY(104),

    @SerializedName("105")
    WD_SEARCH_HOT_WORD(105),

    @SerializedName("106")
    WD_SEARCH_CATEGORY(106),

    @SerializedName("107")
    WD_ONE_N(107),

    @SerializedName("108")
    WD_AUTHOR_BOOK(108),

    @SerializedName("109")
    WD_THREE_TWO(109),

    @SerializedName("110")
    WD_SEARCH_BOOK(110),

    @SerializedName("111")
    WD_ONE_BOOK(111),

    @SerializedName("112")
    WD_BOTTOM_CATEGORY(112),

    @SerializedName("113")
    WD_SEARCH_SIMILAR_BOOK(113),


    /**
     * Renaming a constant leaves JSON unchanged, since JSON uses the annotation string, but it
     * breaks valueOf lookups that use the old name.
     */
    @SerializedName("114")
    WD_HORIZONTAL_WTIH_CATEGORY(114),


    @SerializedName("115")
    WD_DETAIL_V2(115),

    @SerializedName("116")
    WD_POPUP_WITH_GOLD_COIN(116),

    @SerializedName("117")
    WD_RANKLIST_WTIH_TAG(117),

    @SerializedName("118")
    WD_POST_LIST(118),

    @SerializedName("119")
    WD_POPUP_WITH_GOLD_COIN_V2(119),

    @SerializedName("120")
    WD_COMMON_FLAT_LIST(120),

    @SerializedName("121")
    WD_COMMON_COMPACT_LIST(121),

    @SerializedName("122")
    WD_MIX_GENRE_LIST(122),

    @SerializedName("123")
    WD_SEARCH_HISTORY(123),

    @SerializedName("124")
    WD_AUDIO_LIST(124),
    @SerializedName("125")
    WD_VIDEO_LIST(125),
    @SerializedName("126")
    WD_NEWCOMER_BOOK(126),

    /**
     * WD_PAGER_SPLIT at 127 ends the WD_ run; codes 128 to 199 are unassigned.
     */
    @SerializedName("127")
    WD_PAGER_SPLIT(127),

    /**
     * Run 200 to 222 holds the COMIC_ constants, except 209, which belongs to SJ_CHOSEN_CATEGORY
     * further down.
     */
    @SerializedName("200")
    COMIC_RANKLIST(200),

    @SerializedName("201")
    COMIC_HORIZONTAL(201),
    @SerializedName("202")
    COMIC_UNLIMITED(202),

    @SerializedName("203")
    COMIC_BANNER(203),

    @SerializedName("204")
    COMIC_CATEGORY(204),

    @SerializedName("205")
    COMIC_CONVENIENT_SHELF(205),

    @SerializedName("206")
    COMIC_N_ONE(206),

    @SerializedName("207")
    COMIC_N_FOUR(207),

    @SerializedName("208")
    COMIC_SEARCH_BOOK(208),

    /**
     * 210 follows 208 here; 209 is taken by SJ_CHOSEN_CATEGORY, which is declared after the comic
     * run.
     */
    @SerializedName("210")
    COMIC_DOUBLE_UNLIMITED(210),

    @SerializedName("211")
    COMIC_ONE_N(211),

    @SerializedName("212")
    COMIC_END_RECOMMEND__reserved__keyword(212),

    @SerializedName("213")
    COMIC_N_THREE(213),

    @SerializedName("214")
    COMIC_PC_UNLIMITED(214),

    @SerializedName("215")
    COMIC_PC_CATEGORY(215),

    @SerializedName("216")
    COMIC_READING_HISTORY(216),

    @SerializedName("217")
    COMIC_INLINE_BANNER(217),

    @SerializedName("218")
    COMIC_DIMENSION(218),

    @SerializedName("219")
    COMIC_RANKLIST_V2(219),

    @SerializedName("220")
    COMIC_N_TWO(220),

    @SerializedName("221")
    COMIC_BOOK_COMMENT(221),

    /**
     * COMIC_READING_PASS at 222 is the highest comic code; 223 to 300 are unassigned.
     */
    @SerializedName("222")
    COMIC_READING_PASS(222),

    /**
     * Declared after 222, out of numeric order, yet findByValue places it between 208 and 210; its
     * ordinal comes after every COMIC_ constant.
     */
    @SerializedName("209")
    SJ_CHOSEN_CATEGORY(209),

    /**
     * The 401 and 402 codes are declared before the 301 run, so in ordinal order they come ahead
     * of H5_BANNER.
     */
    @SerializedName("401")
    SJ_BOOKHUNT(401),

    @SerializedName("402")
    SJ_SMALL_BOOKSHELF(402),

    /**
     * Run 301 to 305 closes the declarations; codes 306 to 400 are unassigned.
     */
    @SerializedName("301")
    H5_BANNER(301),

    @SerializedName("302")
    ADD_DESKTOP(302),

    @SerializedName("303")
    ROW_N_THREE(303),

    @SerializedName("304")
    SCREEN_CARD(304),

    @SerializedName("305")
    N_THREE_UNLIMITED(305),

    /**
     * The semicolon ends the constant list so the field, constructor and methods can follow.
     */
    ;

    /**
     * The number passed to each constant's constructor; it is final, so a constant's code cannot
     * change after the class loads.
     */
    private final int value;

    /**
     * Private, as enum constructors must be; it only stores the code and checks no range.
     */
    private NovelAdminCellType(int value) {
        this.value = value;
    }

    /**
     * Returns the int code, for example 26 for VIP_INFO; findByValue does the reverse.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Switches on the int code and returns its constant, or null for any number with no case, such
     * as 34, 128 or 300, so callers must check for null.
     */
    public static NovelAdminCellType findByValue(int value) {
        switch (value) {
            case 0:
                return READ_HISTORY;
            case 1:
                return BOOK_SHELF;
            case 2:
                return BANNER;
            case 3:
                return RANK_LIST;
            case 4:
                return UNLIMITED_BOOK;
            case 5:
                return HOT_CATEGORY;
            case 6:
                return ROW_THREE_TWO;
            case 7:
                return ROW_TWO_FOUR;
            case 8:
                return ROW_TWO_THREE;
            case 9:
                return ROW_ONE_THREE;
            case 10:
                return ROW_ONE_PLUS_FOUR;
            case 11:
                return RANK_TWO_TWO;
            case 12:
                return NAV_LIST;
            case 13:
                return READ_GENDER;
            case 14:
                return ROW_ONE_FIVE;
            case 15:
                return ROW_ONE_SIX;
            case 16:
                return ROW_FOUR_ONE;
            case 17:
                return ROW_THREE_THREE;
            case 18:
                return ROW_THREE_ONE;
            case 19:
                return ROW_FOUR_TWO;
            case 20:
                return CATEGORY_THREE_TWO;
            case 21:
                return USER_GROWTH;
            case 22:
                return ROW_SEVEN_ONE;
            case 23:
                return ROW_ONE_N;
            case 24:
                return ROW_N_TWO;
            case 25:
                return BANNER_BOOK;
            case 26:
                return VIP_INFO;
            case 27:
                return TAB_DATA;
            case 28:
                return STORY_FEED;
            case 29:
                return STORY_ALBUM_RANK_LIST;
            case 30:
                return STORY_ALBUM_CATEGORY_RANK_LIST;
            case 31:
                return CATEGORY_WITH_BOOK;
            case 32:
                return STORY_CATEGORY_RANK_LIST;
            case 33:
                return AUTO_PLAY_CARD;

            // Cases follow numeric order, unlike the declarations, so each run can be checked
            // against the constants by reading down.
            case 100:
                return WD_RANKLIST;
            case 101:
                return WD_HORIZONTAL;
            case 102:
                return WD_UNLIMITED;
            case 103:
                return WD_BANNER;
            case 104:
                return WD_CATEGORY;
            case 105:
                return WD_SEARCH_HOT_WORD;
            case 106:
                return WD_SEARCH_CATEGORY;
            case 107:
                return WD_ONE_N;
            case 108:
                return WD_AUTHOR_BOOK;
            case 109:
                return WD_THREE_TWO;
            case 110:
                return WD_SEARCH_BOOK;
            case 111:
                return WD_ONE_BOOK;
            case 112:
                return WD_BOTTOM_CATEGORY;
            case 113:
                return WD_SEARCH_SIMILAR_BOOK;
            case 114:
                return WD_HORIZONTAL_WTIH_CATEGORY;
            case 115:
                return WD_DETAIL_V2;
            case 116:
                return WD_POPUP_WITH_GOLD_COIN;
            case 117:
                return WD_RANKLIST_WTIH_TAG;
            case 118:
                return WD_POST_LIST;
            case 119:
                return WD_POPUP_WITH_GOLD_COIN_V2;
            case 120:
                return WD_COMMON_FLAT_LIST;
            case 121:
                return WD_COMMON_COMPACT_LIST;
            case 122:
                return WD_MIX_GENRE_LIST;
            case 123:
                return WD_SEARCH_HISTORY;
            case 124:
                return WD_AUDIO_LIST;
            case 125:
                return WD_VIDEO_LIST;
            case 126:
                return WD_NEWCOMER_BOOK;
            case 127:
                return WD_PAGER_SPLIT;

            case 200:
                return COMIC_RANKLIST;
            case 201:
                return COMIC_HORIZONTAL;
            case 202:
                return COMIC_UNLIMITED;
            case 203:
                return COMIC_BANNER;
            case 204:
                return COMIC_CATEGORY;
            case 205:
                return COMIC_CONVENIENT_SHELF;
            case 206:
                return COMIC_N_ONE;
            case 207:
                return COMIC_N_FOUR;
            case 208:
                return COMIC_SEARCH_BOOK;
            // 209 sits here in its numeric slot, although SJ_CHOSEN_CATEGORY is declared after the
            // comic run.
            case 209:
                return SJ_CHOSEN_CATEGORY;

            case 210:
                return COMIC_DOUBLE_UNLIMITED;
            case 211:
                return COMIC_ONE_N;
            case 212:
                return COMIC_END_RECOMMEND__reserved__keyword;
            case 213:
                return COMIC_N_THREE;
            case 214:
                return COMIC_PC_UNLIMITED;
            case 215:
                return COMIC_PC_CATEGORY;
            case 216:
                return COMIC_READING_HISTORY;
            case 217:
                return COMIC_INLINE_BANNER;
            case 218:
                return COMIC_DIMENSION;
            case 219:
                return COMIC_RANKLIST_V2;
            case 220:
                return COMIC_N_TWO;
            case 221:
                return COMIC_BOOK_COMMENT;
            case 222:
                return COMIC_READING_PASS;

            // Cases 301 to 305 come before 401 and 402 here, the reverse of their declaration
            // order.
            case 301:
                return H5_BANNER;
            case 302:
                return ADD_DESKTOP;
            case 303:
                return ROW_N_THREE;
            case 304:
                return SCREEN_CARD;
            case 305:
                return N_THREE_UNLIMITED;

            case 401:
                return SJ_BOOKHUNT;
            case 402:
                return SJ_SMALL_BOOKSHELF;

            // Codes outside every run, negative numbers included, end here with null instead of an
            // exception.
            default:
                return null;
        }
    }
}
