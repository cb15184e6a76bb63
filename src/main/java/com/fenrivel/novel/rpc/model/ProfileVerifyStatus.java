/*
 * Lists the four self-verification states with codes 0 to 3. Each constant's serialized name is
 * the quoted form of the same code, so the JSON value and getValue always agree.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
@SuppressWarnings("unused")
public enum ProfileVerifyStatus {
  /**
   * 未主动申请认证
   */
  @SerializedName("0")
  NotVerify(0),
  /**
   * 认证成功
   */
  @SerializedName("1")
  SUCCEED(1),
  /**
   * 认证中
   */
  @SerializedName("2")
  Reviewing(2),
  /**
   * 认证失败
   */
  @SerializedName("3")
  FAILED(3);

  ProfileVerifyStatus(int value) {
    this.value = value;
  }
  private final int value;
  public int getValue() {
    return this.value;
  }
  /**
   * Code 0 yields NotVerify, a real state, while anything outside 0 to 3, for example 4 or -1,
   * yields null.
   */
  public static ProfileVerifyStatus findByValue(int value) {
    switch (value) {
      case 0: {
        return ProfileVerifyStatus.NotVerify;
      }
      case 1: {
        return ProfileVerifyStatus.SUCCEED;
      }
      case 2: {
        return ProfileVerifyStatus.Reviewing;
      }
      case 3: {
        return ProfileVerifyStatus.FAILED;
      }
      default: {
        return null;
      }
    }
  }

}
