/*
 * Classifies a returned book by attribution kind, using codes 0 to 6 with 0 as the non-attributed
 * case. Gson maps each constant by its code string, and findByValue turns an int code back into a
 * constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ReturnBookType {
  @SerializedName("0")
  NonAttribute(0),
  @SerializedName("1")
  AttributeBook(1),
  @SerializedName("2")
  AttributeCategory(2),
  @SerializedName("3")
  AttributeBookFallBack(3),
  @SerializedName("4")
  AttributeBookChange(4),
  @SerializedName("5")
  AttributeBooList(5),
  @SerializedName("6")
  AttributeBookDetail(6),
  ;

  private final int value;

  ReturnBookType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Each of the dense codes 0–6 has a case, so only 7 and above or a negative code return null.
   */
  public static ReturnBookType findByValue(int value) { 
    switch (value) {
      case 0:
        return NonAttribute;
      case 1:
        return AttributeBook;
      case 2:
        return AttributeCategory;
      case 3:
        return AttributeBookFallBack;
      case 4:
        return AttributeBookChange;
      case 5:
        return AttributeBooList;
      case 6:
        return AttributeBookDetail;
      default:
        return null;
    }
  }
}
