/*
 * Maps each reading-strategy scene to a fixed integer code used on the wire. Gson reads and writes
 * the constants through their @SerializedName strings. getValue and findByValue convert between a
 * constant and its int code for code that holds the raw number.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ReadingStrategyScene {
  /**
   * The serialized name is the code as text, so JSON carries "0" here, not "BOOKSTORE". Keep it
   * equal to the constructor argument so Gson and getValue agree.
   */
  @SerializedName("0")
  BOOKSTORE(0),
  @SerializedName("1")
  BOOKSHELF_EMBED(1),
  @SerializedName("2")
  RANK_LIST(2),
  @SerializedName("3")
  CATEGORY_LIST(3),
  @SerializedName("4")
  FINISH(4),
  @SerializedName("5")
  CHOICE(5),
  @SerializedName("6")
  HOT_SEARCH(6),
  @SerializedName("7")
  LAND_PAGE(7),
  @SerializedName("8")
  NEW_BOOKSTORE(8),
  @SerializedName("9")
  NEW_SEARCH(9),
  @SerializedName("10")
  COMMON_PLAN(10),
  @SerializedName("11")
  HOT_CATEGORY_MALE(11),
  @SerializedName("12")
  HOT_CATEGORY_FEMALE(12),
  @SerializedName("13")
  HOT_CATEGORY_FREE(13),
  @SerializedName("14")
  READER(14),
  @SerializedName("15")
  RECHARGE_LIST(15),
  /**
   * Codes jump from 15 to 20 and then to 100, and the values in between have no constant.
   */
  @SerializedName("20")
  NOVEL_AD_CONFIG(20),
  @SerializedName("100")
  COMMON_CONFIG(100),
  ;

  private final int value;

  ReadingStrategyScene(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * A switch over the known codes that returns null, not an exception, for a code with no
   * constant. For example, findByValue(16) falls to default and yields null, so callers must check
   * the result.
   */
  public static ReadingStrategyScene findByValue(int value) { 
    switch (value) {
      case 0:
        return BOOKSTORE;
      case 1:
        return BOOKSHELF_EMBED;
      case 2:
        return RANK_LIST;
      case 3:
        return CATEGORY_LIST;
      case 4:
        return FINISH;
      case 5:
        return CHOICE;
      case 6:
        return HOT_SEARCH;
      case 7:
        return LAND_PAGE;
      case 8:
        return NEW_BOOKSTORE;
      case 9:
        return NEW_SEARCH;
      case 10:
        return COMMON_PLAN;
      case 11:
        return HOT_CATEGORY_MALE;
      case 12:
        return HOT_CATEGORY_FEMALE;
      case 13:
        return HOT_CATEGORY_FREE;
      case 14:
        return READER;
      case 15:
        return RECHARGE_LIST;
      case 20:
        return NOVEL_AD_CONFIG;
      case 100:
        return COMMON_CONFIG;
      default:
        return null;
    }
  }
}
