package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum HomeUserStatus {
  // 正常用户
  @b_2("1")
  Normal(1),

  // 已注销
  @b_2("2")
  Cancle(2),

  // 不存在
  @b_2("3")
  Notexist(3);

  private final int value;

  HomeUserStatus(int value) {
    this.value = value;
  }

  /**
   * Maps 1, 2 and 3 to Normal, Cancle and Notexist. Any other value, such as 0 or 4, returns null.
   */
  public static HomeUserStatus findByValue(int value) {
    switch (value) {
      case 1:
        return Normal;
      case 2:
        return Cancle;
      case 3:
        return Notexist;
      default:
        return null;
    }
  }

  public int getValue() {
    return value;
  }
}
