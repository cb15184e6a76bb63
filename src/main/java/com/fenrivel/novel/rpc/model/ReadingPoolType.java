/*
 * Enumerates reading pool kinds. Page-style codes run from 1 to 9, and a separate range starts at
 * RPC_START, 10000, whose only other member is RPC_GUESS_YOU_LIKE at 10001. Gson writes each
 * constant as its quoted code, and findByValue maps an int back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum ReadingPoolType {
  /**
   * 只用于阅读
   */
  @SerializedName("1")
  BOOK(1),
  /**
   * banner样式
   */
  @SerializedName("2")
  BANNER(2),
  /**
   * 热搜样式
   */
  @SerializedName("3")
  HOT_SEARCH(3),
  /**
   * 书架
   */
  @SerializedName("4")
  BOOKSHELF(4),
  /**
   * 排行榜
   */
  @SerializedName("5")
  RANK_LIST(5),
  /**
   * 分类页
   */
  @SerializedName("6")
  CATEGORY(6),
  @SerializedName("7")
  SCROLL_HOT_SEARCH(7),
  /**
   * 问卷相关问题
   */
  @SerializedName("8")
  QUESTIONNAIRE(8),
  /**
   * 福利阅读页
   */
  @SerializedName("9")
  WIDE_BOOK(9),
  /**
   * RPC区间开始
   */
  @SerializedName("10000")
  RPC_START(10000),
  /**
   * 猜你喜欢
   */
  @SerializedName("10001")
  RPC_GUESS_YOU_LIKE(10001);

  ReadingPoolType(int value) {
    this.value = value;
  }
  /**
   * In the upper range, ordinal and value differ: RPC_START has ordinal 9 but value 10000.
   */
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Codes between the two ranges, such as 10 or 9999, and anything above 10001 return null. 10000
   * itself returns RPC_START, so that marker is a usable value and not just a bound.
   */
  public static ReadingPoolType findByValue(int value) {
    switch (value) {
      case 1: {
        return ReadingPoolType.BOOK;
      }
      case 2: {
        return ReadingPoolType.BANNER;
      }
      case 3: {
        return ReadingPoolType.HOT_SEARCH;
      }
      case 4: {
        return ReadingPoolType.BOOKSHELF;
      }
      case 5: {
        return ReadingPoolType.RANK_LIST;
      }
      case 6: {
        return ReadingPoolType.CATEGORY;
      }
      case 7: {
        return ReadingPoolType.SCROLL_HOT_SEARCH;
      }
      case 8: {
        return ReadingPoolType.QUESTIONNAIRE;
      }
      case 9: {
        return ReadingPoolType.WIDE_BOOK;
      }
      case 10000: {
        return ReadingPoolType.RPC_START;
      }
      case 10001: {
        return ReadingPoolType.RPC_GUESS_YOU_LIKE;
      }
      default: {
        return null;
      }
    }
  }

}
