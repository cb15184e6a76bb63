/*
 * Three user states, each tied to an int code and to the matching digit string used as its JSON
 * name, so the JSON value "2" reads as Cancle.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum HomeUserStatus {
  // 正常用户
  @SerializedName("1")
  Normal(1),

  // 已注销
  @SerializedName("2")
  Cancle(2),

  // 不存在
  @SerializedName("3")
  Notexist(3);

  private final int value;

  HomeUserStatus(int value) {
    this.value = value;
  }

  /**
   * For example, 3 gives Notexist; any code outside 1 to 3 returns null rather than throwing.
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
