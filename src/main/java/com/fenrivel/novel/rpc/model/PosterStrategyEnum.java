/*
 * Maps the four poster strategy codes 1 to 4 to enum constants. Gson writes each constant as the
 * quoted string of its code, getValue gives the int form, and findByValue turns a raw int back
 * into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum PosterStrategyEnum {
  @SerializedName("1")
  AUTHOR_UPLOAD_RANDOM(1),
  @SerializedName("2")
  AIGC_RANDOM(2),
  @SerializedName("3")
  ONLY_SELECTED(3),
  @SerializedName("4")
  RECOMMEND(4);

  PosterStrategyEnum(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Returns null for any int outside 1 to 4, such as 0 or 5, so callers must check the result.
   */
  public static PosterStrategyEnum findByValue(int value) {
    switch (value) {
      case 1: {
        return PosterStrategyEnum.AUTHOR_UPLOAD_RANDOM;
      }
      case 2: {
        return PosterStrategyEnum.AIGC_RANDOM;
      }
      case 3: {
        return PosterStrategyEnum.ONLY_SELECTED;
      }
      case 4: {
        return PosterStrategyEnum.RECOMMEND;
      }
      default: {
        return null;
      }
    }
  }

}
