package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Has a single constant, so findByValue accepts only 1.
 */
@RpcKeep
public enum GetBookLandPageInfoReqScene {
  /**
   * The annotated "1" must stay equal to the constructor value 1.
   */
  @SerializedName("1") tt_anchor_page(1);

  /**
   * Final and set only by the constructor.
   */
  private final int value;

  GetBookLandPageInfoReqScene(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static GetBookLandPageInfoReqScene findByValue(int value) { 
    // A new constant needs a case here, or its value decodes to null.
    switch (value) {
      case 1:
        return tt_anchor_page;
      // Any value other than 1 returns null, so callers must null-check.
      default:
        return null;
    }
  }
}
