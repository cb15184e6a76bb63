package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BriefAccessTokenInfo implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    /**
     * appId and callerAppId are ints, while userId is a long.
     */
    @b_2("app_id")
    public int appId;

    @b_2("authorize_time")
    public long authorizeTime;

    @b_2("caller_app_id")
    public int callerAppId;

    @b_2("client_key")
    public String clientKey;

    /**
     * expiresIn and authorizeTime are primitive longs, and both read 0 when unset.
     */
    @b_2("expires_in")
    public long expiresIn;

    @b_2("open_id")
    public String openId;

    /**
     * scopes starts as null, not as an empty list.
     */
    public List<String> scopes;

    @b_2("user_id")
    public long userId;
}
