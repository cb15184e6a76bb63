package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiAntispamRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * Boxed Boolean elements; a null entry throws NullPointerException when unboxed.
     */
    @b_2("IsLoginList")
    public List<Boolean> isLoginList;
    @b_2("Auth")
    public AuthData auth;
    @b_2("Event")
    public String event;
    @b_2("UserList")
    public List<User> userList;
    /**
     * Primitive int, 0 when unset.
     */
    @b_2("VersionCode")
    public int versionCode;
    @b_2("EventTimeList")
    public List<Long> eventTimeList;
    @b_2("Caller")
    public String caller;
    @b_2("ParamsList")
    public List<String> paramsList;
}
