package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ReadingTemplateType {
  @b_2("0")
  SCREEN(0),
  @b_2("1")
  POOL(1),
  @b_2("2")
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
   * Maps 0, 1 and 2 back to constants. Any other code, including negatives, yields null.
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
