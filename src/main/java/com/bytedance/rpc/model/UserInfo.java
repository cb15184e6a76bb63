/*
 * Holds a user's display data, an avatar URL and a user name, read from the avatar_url and
 * user_name JSON keys.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserInfo implements Serializable {
    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("user_name")
    public String userName;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
