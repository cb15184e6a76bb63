/*
 * Holds a user's self-verification record under PascalCase JSON keys: a status enum, a description
 * string and a long submit time. The status is a reference, so it is null, not NotVerify, when
 * VerifyStatus is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("unused")
public class ProfileVerifyInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  /**
   * 自认证状态
   */
  @SerializedName("VerifyStatus")
  public ProfileVerifyStatus verifyStatus;
  /**
   * 自认证描述
   */
  @SerializedName("VerifyVal")
  public String verifyVal;
  /**
   * 提交自认证时间
   */
  @SerializedName("CreateTime")
  public long createTime;
}
