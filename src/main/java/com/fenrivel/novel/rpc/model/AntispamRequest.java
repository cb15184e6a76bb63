package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class AntispamRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    @b_2("Auth")
    public AuthData auth;
    @b_2("Caller")
    public String caller;
    @b_2("Event")
    public String event;
    @b_2("EventTime")
    public long eventTime;
    @b_2("ExtraParams")
    public Map<String, String> extraParams;
    @b_2("IsLogin")
    public boolean isLogin;
    @b_2("Params")
    public String params;
    @b_2("User")
    public User user;
    @b_2("VersionCode")
    public int versionCode;

    public AntispamRequest() {
    }
}
