/*
 * Lists the card show types, each constant carrying one wire number in two forms: the Gson
 * serialized name, a string such as "203" that Gson writes and matches when mapping JSON, and the
 * int field value used in code. findByValue turns an int back into a constant through an explicit
 * switch and returns null when nothing matches. For each constant the serialized name, the
 * constructor argument and the switch case must hold the same number. A constant added to one of
 * them but not the others would read from JSON yet never come back from findByValue, or the
 * reverse.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum NovelShowType {
  
  /**
   * Gson reads an enum value as a string and matches it against these names, so a JSON value of
   * -1, sent either as a number or as "-1", becomes BASE, and BASE is written back as the string
   * "-1" rather than as a number.
   */
  @SerializedName("-1")
  BASE(-1),
  @SerializedName("1")
  SEARCH_BOOK(1),
  
  /**
   * Numbers 2 through 199 have no constant; the 200 block runs without gaps from 200 to 219.
   */
  @SerializedName("200")
  READ_HISTORY(200),
  @SerializedName("201")
  BOOK_SHELF(201),
  @SerializedName("202")
  MULTI_PICTURE(202),
  @SerializedName("203")
  RANK_LIST(203),
  @SerializedName("204")
  UNLIMITED_BOOK(204),
  @SerializedName("205")
  CATEGORY_ITEM(205),
  @SerializedName("206")
  ROW_THREE_TWO(206),
  @SerializedName("207")
  ROW_TWO_FOUR(207),
  @SerializedName("208")
  ROW_TWO_THREE(208),
  @SerializedName("209")
  ROW_ONE_THREE(209),
  @SerializedName("210")
  ROW_ONE_PLUS_FOUR(210),
  @SerializedName("211")
  RANK_TWO_TWO(211),
  @SerializedName("212")
  NAV_LIST(212),
  @SerializedName("213")
  READ_GENDER(213),
  @SerializedName("214")
  ROW_ONE_FIVE(214),
  @SerializedName("215")
  ROW_ONE_SIX(215),
  @SerializedName("216")
  ROW_FOUR_ONE(216),
  @SerializedName("217")
  ROW_THREE_THREE(217),
  @SerializedName("218")
  ROW_THREE_ONE(218),
  @SerializedName("219")
  ROW_FOUR_TWO(219),
  
  /**
   * The 300 block runs without gaps from 300 to 323.
   */
  @SerializedName("300")
  WD_RANKLIST(300),
  @SerializedName("301")
  WD_HORIZONTAL(301),
  @SerializedName("302")
  WD_UNLIMITED(302),
  @SerializedName("303")
  WD_BANNER(303),
  @SerializedName("304")
  WD_CATEGORY(304),
  @SerializedName("305")
  WD_HOT_SEARCH_WORD(305),
  @SerializedName("306")
  WD_SEARCH_CATEGORY(306),
  @SerializedName("307")
  WD_ONE_N(307),
  @SerializedName("308")
  WD_AUTHOR_BOOK(308),
  @SerializedName("309")
  WD_THREE_TWO(309),
  @SerializedName("310")
  WD_SEARCH_BOOK(310),
  @SerializedName("311")
  WD_ONE_BOOK(311),
  @SerializedName("312")
  WD_BOTTOM_CATEGORY(312),  
  // The store and search cards of this version, numbered on after the cards above.
  @SerializedName("313")
  WD_RANKLIST_WTIH_TAG(313),
  @SerializedName("314")
  WD_HORIZONTAL_WTIH_CATEGORY(314),
  @SerializedName("315")
  WD_MIX_GENRE_LIST(315),
  @SerializedName("316")
  WD_SEARCH_SIMILAR_BOOK(316),
  @SerializedName("317")
  WD_POST_LIST(317),
  @SerializedName("318")
  WD_VIDEO_LIST(318),
  @SerializedName("319")
  WD_SEARCH_HISTORY(319),
  @SerializedName("320")
  WD_NEWCOMER_BOOK(320),
  @SerializedName("321")
  WD_COMMON_FLAT_LIST(321),
  @SerializedName("322")
  WD_COMMON_COMPACT_LIST(322),
  @SerializedName("323")
  WD_AUDIO_LIST(323),

  /**
   * The 400 block runs from 400 to 408; 220 to 299 and 324 to 399 have no constant.
   */
  @SerializedName("400")
  COMIC_RANKLIST(400),
  @SerializedName("401")
  COMIC_HORIZONTAL(401),
  @SerializedName("402")
  COMIC_UNLIMITED(402),
  @SerializedName("403")
  COMIC_BANNER(403),
  @SerializedName("404")
  COMIC_CATEGORY(404),
  @SerializedName("405")
  COMIC_CONVENIENT_SHELF(405),
  @SerializedName("406")
  COMIC_N_ONE(406),
  @SerializedName("407")
  COMIC_N_FOUR(407),
  @SerializedName("408")
  COMIC_SEARCH_BOOK(408),


  ;


  /**
   * Public and final, so it can be read directly instead of through getValue; for every constant
   * it equals its serialized name read as an int, for example 203 for RANK_LIST.
   */
  public final int value;

  private NovelShowType(int value) {
    this.value = value;
  }

  /**
   * Returns the same number as the public value field.
   */
  public int getValue() {
    return this.value;
  }

  /**
   * Only -1, 1, 200-219, 300-323 and 400-408 map to a constant. Any other int, for example 0, 2 or
   * 220, falls to the default, so callers must handle null.
   */
  public static NovelShowType findByValue(int value) {
    // Each case returns directly and none falls through: findByValue(323) gives WD_AUDIO_LIST, and
    // findByValue(324) reaches the default.
    switch (value) {
      case -1:
        return BASE;

      case 1:
        return SEARCH_BOOK;

      case 200:
        return READ_HISTORY;

      case 201:
        return BOOK_SHELF;
      case 202:
        return MULTI_PICTURE;
      case 203:
        return RANK_LIST;
      case 204:
        return UNLIMITED_BOOK;
      case 205:
        return CATEGORY_ITEM;
      case 206:
        return ROW_THREE_TWO;
      case 207:
        return ROW_TWO_FOUR;
      case 208:
        return ROW_TWO_THREE;
      case 209:
        return ROW_ONE_THREE;
      case 210:
        return ROW_ONE_PLUS_FOUR;
      case 211:
        return RANK_TWO_TWO;
      case 212:
        return NAV_LIST;
      case 213:
        return READ_GENDER;
      case 214:
        return ROW_ONE_FIVE;
      case 215:
        return ROW_ONE_SIX;
      case 216:
        return ROW_FOUR_ONE;
      case 217:
        return ROW_THREE_THREE;
      case 218:
        return ROW_THREE_ONE;
      case 219:
        return ROW_FOUR_TWO;


      case 300:
        return WD_RANKLIST;
      case 301:
        return WD_HORIZONTAL;
      case 302:
        return WD_UNLIMITED;
      case 303:
        return WD_BANNER;
      case 304:
        return WD_CATEGORY;
      case 305:
        return WD_HOT_SEARCH_WORD;
      case 306:
        return WD_SEARCH_CATEGORY;
      case 307:
        return WD_ONE_N;
      case 308:
        return WD_AUTHOR_BOOK;
      case 309:
        return WD_THREE_TWO;
      case 310:
        return WD_SEARCH_BOOK;
      case 311:
        return WD_ONE_BOOK;
      case 312:
        return WD_BOTTOM_CATEGORY;
      case 313:
        return WD_RANKLIST_WTIH_TAG;
      case 314:
        return WD_HORIZONTAL_WTIH_CATEGORY;
      case 315:
        return WD_MIX_GENRE_LIST;
      case 316:
        return WD_SEARCH_SIMILAR_BOOK;
      case 317:
        return WD_POST_LIST;
      case 318:
        return WD_VIDEO_LIST;
      case 319:
        return WD_SEARCH_HISTORY;
      case 320:
        return WD_NEWCOMER_BOOK;
      case 321:
        return WD_COMMON_FLAT_LIST;
      case 322:
        return WD_COMMON_COMPACT_LIST;
      case 323:
        return WD_AUDIO_LIST;

      case 400:
        return COMIC_RANKLIST;
      case 401:
        return COMIC_HORIZONTAL;
      case 402:
        return COMIC_UNLIMITED;
      case 403:
        return COMIC_BANNER;
      case 404:
        return COMIC_CATEGORY;
      case 405:
        return COMIC_CONVENIENT_SHELF;
      case 406:
        return COMIC_N_ONE;
      case 407:
        return COMIC_N_FOUR;
      case 408:
        return COMIC_SEARCH_BOOK;
      // No exception is thrown for an unknown number; the null goes straight back to the caller.
      default:
        return null;
    }
  }
}
