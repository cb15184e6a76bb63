/*
 * Summarizes an access token grant: the app and caller app ids, client key, open id, user id,
 * granted scopes, authorize time and expires in, each mapped by Gson to a snake_case key except
 * scopes.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BriefAccessTokenInfo implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("app_id")
    public int appId;

    @SerializedName("authorize_time")
    public long authorizeTime;

    @SerializedName("caller_app_id")
    public int callerAppId;

    @SerializedName("client_key")
    public String clientKey;

    @SerializedName("expires_in")
    public long expiresIn;

    @SerializedName("open_id")
    public String openId;

    /**
     * Keyed as scopes; null when absent.
     */
    public List<String> scopes;

    @SerializedName("user_id")
    public long userId;
}
