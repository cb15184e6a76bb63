/*
 * Enumerates three template types with int codes 0 to 2, which Gson serializes as those codes in
 * text form.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ReadingTemplateType {
  @SerializedName("0")
  SCREEN(0),
  @SerializedName("1")
  POOL(1),
  @SerializedName("2")
  CELL(2),
  ;

  private final int value;

  ReadingTemplateType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for any code outside 0–2, such as 3 or -1.
   */
  public static ReadingTemplateType findByValue(int value) { 
    switch (value) {
      case 0:
        return SCREEN;
      case 1:
        return POOL;
      case 2:
        return CELL;
      default:
        return null;
    }
  }
}
