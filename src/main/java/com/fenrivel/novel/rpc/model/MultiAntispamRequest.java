/*
 * Batch request with lists of users, login flags as boxed Booleans, event times as boxed Longs and
 * params strings, plus one event name, a caller, an AuthData and an int version code.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiAntispamRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("IsLoginList")
    public List<Boolean> isLoginList;
    @SerializedName("Auth")
    public AuthData auth;
    @SerializedName("Event")
    public String event;
    @SerializedName("UserList")
    public List<User> userList;
    /**
     * As a primitive int, versionCode is always written by Gson, as 0 when unset.
     */
    @SerializedName("VersionCode")
    public int versionCode;
    @SerializedName("EventTimeList")
    public List<Long> eventTimeList;
    @SerializedName("Caller")
    public String caller;
    @SerializedName("ParamsList")
    public List<String> paramsList;
}
