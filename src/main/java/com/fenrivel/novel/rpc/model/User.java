/*
 * Identifies a user by a long UserId and an int UidType, both keyed in PascalCase and both 0 when
 * missing from the JSON.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class User implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("UserId")
    public long userId;
    @SerializedName("UidType")
    public int uidType;
}
