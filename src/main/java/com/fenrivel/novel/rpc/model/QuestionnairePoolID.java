/*
 * Holds a single pool id constant, BookLikeQuesion with value 132801, which Gson serializes as the
 * string "132801".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum QuestionnairePoolID {
  /**
   * 问卷填写 书籍相关问题
   */
  @SerializedName("132801")
  BookLikeQuesion(132801);

  QuestionnairePoolID(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Only 132801 matches and every other int returns null, so adding a pool needs both a new
   * constant and a new case here.
   */
  public static QuestionnairePoolID findByValue(int value) {
    switch (value) {
      case 132801: {
        return QuestionnairePoolID.BookLikeQuesion;
      }
      default: {
        return null;
      }
    }
  }

}
