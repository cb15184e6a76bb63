/*
 * Describes one event to be checked: caller name, event name and time, login state, client
 * version, a user and auth data. It also carries params as a single string and extra params as a
 * string map.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class AntispamRequest implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("Auth")
    public AuthData auth;
    @SerializedName("Caller")
    public String caller;
    @SerializedName("Event")
    public String event;
    @SerializedName("EventTime")
    public long eventTime;
    @SerializedName("ExtraParams")
    public Map<String, String> extraParams;
    /**
     * This is a primitive boolean, so a missing "IsLogin" reads as false.
     */
    @SerializedName("IsLogin")
    public boolean isLogin;
    @SerializedName("Params")
    public String params;
    @SerializedName("User")
    public User user;
    @SerializedName("VersionCode")
    public int versionCode;

    public AntispamRequest() {
    }
}
