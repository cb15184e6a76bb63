/*
 * Classifies a question as global (1), about the book itself (2) or about a user disliking the
 * book (3); findByValue turns a raw int code into the constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum QuestionType {
  /**
   * 全局问题
   */
  @SerializedName("1")
  GLOBAL(1),
  /**
   * 小说本身问题
   */
  @SerializedName("2")
  BOOK(2),
  /**
   * 用户不喜欢小说的问题
   */
  @SerializedName("3")
  BOOK_DISLIKE(3);

  QuestionType(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Returns null for any other code, for example 4.
   */
  public static QuestionType findByValue(int value) {
    switch (value) {
      case 1: {
        return QuestionType.GLOBAL;
      }
      case 2: {
        return QuestionType.BOOK;
      }
      case 3: {
        return QuestionType.BOOK_DISLIKE;
      }
      default: {
        return null;
      }
    }
  }

}
