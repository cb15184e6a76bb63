/*
 * Like User, holds a PascalCase UserId and UidType, plus an IsLogin flag that reads as false when
 * the key is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("UserId")
    public long userId;
    @SerializedName("UidType")
    public int uidType;
    @SerializedName("IsLogin")
    public boolean isLogin;
}
