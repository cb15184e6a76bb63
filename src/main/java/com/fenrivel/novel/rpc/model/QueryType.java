/*
 * Enumerates search query kinds with sparse codes 0, 16 to 18, 20, 21, 24, 26, 29 and 35. Gson
 * serializes each constant as its quoted code, and findByValue looks a constant up from an int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum QueryType {
  /**
   * 普通搜索
   */
  @SerializedName("0")
  BookName(0),
  @SerializedName("16")
  AgeRange(16),
  /**
   * 分类
   */
  @SerializedName("17")
  Category(17),
  /**
   * 完结
   */
  @SerializedName("18")
  CreationStatus(18),
  /**
   * 角色搜索
   */
  @SerializedName("20")
  RoleName(20),
  /**
   * 换源
   */
  @SerializedName("21")
  SimilarBook(21),
  /**
   * 漫画搜索
   */
  @SerializedName("24")
  Comics(24),
  /**
   * 换源且未上架
   */
  @SerializedName("26")
  SimilarBookUnSet(26),
  @SerializedName("29")
  SiteMissBook(29),
  @SerializedName("35")
  Password(35);

  QueryType(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Codes are not contiguous, so ordinal() differs from getValue(): Category has ordinal 2 but
   * value 17. Gaps such as 19 or 25 fall to the default and return null, as does any code above
   * 35.
   */
  public static QueryType findByValue(int value) {
    switch (value) {
      case 0: {
        return QueryType.BookName;
      }
      case 16: {
        return QueryType.AgeRange;
      }
      case 17: {
        return QueryType.Category;
      }
      case 18: {
        return QueryType.CreationStatus;
      }
      case 20: {
        return QueryType.RoleName;
      }
      case 21: {
        return QueryType.SimilarBook;
      }
      case 24: {
        return QueryType.Comics;
      }
      case 26: {
        return QueryType.SimilarBookUnSet;
      }
      case 29: {
        return QueryType.SiteMissBook;
      }
      case 35: {
        return QueryType.Password;
      }
      default: {
        return null;
      }
    }
  }

}
