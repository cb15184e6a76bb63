/*
 * Names how a question is answered: single choice (1), multiple choice (2) or scoring (3). The
 * serialized name of each constant is its code as a string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum QuestionSelectType {
  /**
   * 单选
   */
  @SerializedName("1")
  SINGLE(1),
  /**
   * 多选
   */
  @SerializedName("2")
  MULTIPLE(2),
  /**
   * 打分
   */
  @SerializedName("3")
  SCORING(3);

  QuestionSelectType(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Returns null for codes outside 1 to 3, including 0.
   */
  public static QuestionSelectType findByValue(int value) {
    switch (value) {
      case 1: {
        return QuestionSelectType.SINGLE;
      }
      case 2: {
        return QuestionSelectType.MULTIPLE;
      }
      case 3: {
        return QuestionSelectType.SCORING;
      }
      default: {
        return null;
      }
    }
  }

}
