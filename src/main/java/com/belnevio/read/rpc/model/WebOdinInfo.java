/*
 * Plain serializable RPC data holder with no behavior of its own. Gson maps each public field to
 * the snake_case JSON key named in its @SerializedName, such as user_id or register_time.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WebOdinInfo implements Serializable {

    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("web_id")
    public long webId;

    @SerializedName("app_id")
    public int appId;

    @SerializedName("register_time")
    public long registerTime;

    @SerializedName("user_is_auth")
    public int userIsAuth;

    @SerializedName("user_type")
    public int userType;
}
