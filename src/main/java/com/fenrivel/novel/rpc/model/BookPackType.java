/*
 * Enum of book pack types, each tied to an int code. Gson reads and writes the SerializedName
 * string, while findByValue and getValue convert between a constant and its int. getValue returns
 * exactly the number passed to the constructor, so findByValue(x.getValue()) gives back x for
 * every constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pack types run without gaps from 0 to 31, with UNKNOWN at 0. For each constant, the SerializedName
 * string, the constructor argument and the switch case must agree, or a type read by alias and one
 * looked up by number diverge.
 */
@com.bytedance.rpc.annotation.RpcKeep
public enum BookPackType {

    /**
     * UNKNOWN is a real constant at 0, distinct from the null that findByValue returns for
     * unlisted codes.
     */
    @SerializedName("0")
    UNKNOWN(0),

    @SerializedName("1")
    HOME_PAGE(1),

    @SerializedName("2")
    BOOKSHELF(2),

    @SerializedName("3")
    BOOK_PAGE(3),

    @SerializedName("4")
    SEARCH(4),

    @SerializedName("5")
    NATURE_SEARCH(5),

    @SerializedName("6")
    UNIFY_BOOKSHELF(6),

    @SerializedName("7")
    BOOKPAGE_RECOMMEND(7),

    @SerializedName("8")
    SEARCH_MINI(8),

    @SerializedName("9")
    CATEGORY(9),

    @SerializedName("10")
    RANK(10),

    @SerializedName("11")
    READ_HISTORY(11),

    @SerializedName("12")
    AUTHOR_SERIAL(12),

    @SerializedName("13")
    HOME_PAGE_READER(13),

    @SerializedName("14")
    SEARCH_MIDDLE(14),

    @SerializedName("15")
    BOOK_NO_FILTER(15),

    @SerializedName("16")
    BOOK_DOWNLOAD(16),

    @SerializedName("17")
    BOOK_WITH_BOOKPAGE_FILTER(17),

    @SerializedName("18")
    BOOK_WITH_BOOKSHELF_FILTER(18),

    @SerializedName("19")
    BOOK_AUTHOR_PROFILE(19),

    @SerializedName("20")
    RECOMMEND_DATA(20),

    @SerializedName("21")
    ALADDIN_SEARCH(21),

    @SerializedName("22")
    NO_FILTER_SEARCHN_MINI(22),

    @SerializedName("23")
    HOME_PAGE_MINI(23),

    @SerializedName("24")
    ONLY_CHECK_VISI_HOME_PAGE(24),

    @SerializedName("25")
    ONLY_CHECK_VISI_SEARCH(25),

    @SerializedName("26")
    ONLY_CHECK_VISI_BOOKSHELF(26),

    @SerializedName("27")
    BOOK_ROLE_WITH_BOOKSHELF_FILTER(27),

    @SerializedName("28")
    BOOK_ROLE_NO_FILTER(28),

    @SerializedName("29")
    BOOK_FIRST_FINAL(29),

    @SerializedName("30")
    PANGOLIN_HOME_PAGE(30),

    @SerializedName("31")
    PANGOLIN_SEARCH_MINI(31),
    ;

    /**
     * Set once in the constructor and final, so getValue never changes for a constant.
     */
    private final int value;

    BookPackType(int value) {
      this.value = value;
    }

    /**
     * Maps an int to its constant through an explicit switch rather than values() order, so
     * reordering the constants leaves lookups intact. For example, findByValue(11) returns
     * READ_HISTORY, while findByValue(-1) or findByValue(32) falls to the default branch and
     * returns null.
     */
    public static BookPackType findByValue(int value) { 
      switch (value) {
        case 0:
          return UNKNOWN;
        case 1:
          return HOME_PAGE;
        case 2:
          return BOOKSHELF;
        case 3:
          return BOOK_PAGE;
        case 4:
          return SEARCH;
        case 5:
          return NATURE_SEARCH;
        case 6:
          return UNIFY_BOOKSHELF;
        case 7:
          return BOOKPAGE_RECOMMEND;
        case 8:
          return SEARCH_MINI;
        case 9:
          return CATEGORY;
        case 10:
          return RANK;
        case 11:
          return READ_HISTORY;
        case 12:
          return AUTHOR_SERIAL;
        case 13:
          return HOME_PAGE_READER;
        case 14:
          return SEARCH_MIDDLE;
        case 15:
          return BOOK_NO_FILTER;
        case 16:
          return BOOK_DOWNLOAD;
        case 17:
          return BOOK_WITH_BOOKPAGE_FILTER;
        case 18:
          return BOOK_WITH_BOOKSHELF_FILTER;
        case 19:
          return BOOK_AUTHOR_PROFILE;
        case 20:
          return RECOMMEND_DATA;
        case 21:
          return ALADDIN_SEARCH;
        case 22:
          return NO_FILTER_SEARCHN_MINI;
        case 23:
          return HOME_PAGE_MINI;
        case 24:
          return ONLY_CHECK_VISI_HOME_PAGE;
        case 25:
          return ONLY_CHECK_VISI_SEARCH;
        case 26:
          return ONLY_CHECK_VISI_BOOKSHELF;
        case 27:
          return BOOK_ROLE_WITH_BOOKSHELF_FILTER;
        case 28:
          return BOOK_ROLE_NO_FILTER;
        case 29:
          return BOOK_FIRST_FINAL;
        case 30:
          return PANGOLIN_HOME_PAGE;
        case 31:
          return PANGOLIN_SEARCH_MINI;
        // Any code outside the listed cases lands here. Callers get null and must handle it before
        // calling methods on the result, and a constant added to the enum without a case here
        // would also end up here.
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
