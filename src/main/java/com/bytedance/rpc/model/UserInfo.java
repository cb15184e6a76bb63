package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Both fields are Strings that stay null when never assigned.
 */
@RpcKeep
public class UserInfo implements Serializable {
    @b_2("avatar_url")
    public String avatarUrl;

    @b_2("user_name")
    public String userName;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
