/*
 * Marks a question as available (1) or unavailable (2), with Gson using the quoted code as the
 * JSON value.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum QuestionStatus {
  /**
   * 问题可用
   */
  @SerializedName("1")
  AVAILABLE(1),
  /**
   * 问题不可用
   */
  @SerializedName("2")
  UNAVAILABLE(2);

  QuestionStatus(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * A code of 0 is not a status here and returns null, as does any value above 2.
   */
  public static QuestionStatus findByValue(int value) {
    switch (value) {
      case 1: {
        return QuestionStatus.AVAILABLE;
      }
      case 2: {
        return QuestionStatus.UNAVAILABLE;
      }
      default: {
        return null;
      }
    }
  }

}
