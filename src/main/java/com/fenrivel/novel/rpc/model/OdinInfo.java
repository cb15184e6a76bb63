/*
 * Holds uid, an auth flag, a uid type and a registration time as a Gson-mapped RPC object. The uid
 * field has no SerializedName, so it binds to its own field name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OdinInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = ParamType.class;
    public long uid;
    @SerializedName("user_is_auth")
    public int userIsAuth;
    @SerializedName("uid_type")
    public int uidType;
    @SerializedName("register_time")
    public long registerTime;

    public OdinInfo() {
    }
}
