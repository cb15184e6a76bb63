/*
 * Links a device id and a user id with a token, an accuracy value, app id, version and platform,
 * region, language and an int status.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeviceUninstall implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    public long id;
    @SerializedName("device_id")
    public long deviceId;
    @SerializedName("user_id")
    public long userId;
    public String token;
    public int accuracy;
    @SerializedName("create_time")
    public int createTime;
    @SerializedName("app_id")
    public int appId;
    /**
     * app_version is an int and app_platform a string, and create_time is an int, unlike the long
     * times in Device.
     */
    @SerializedName("app_version")
    public int appVersion;
    @SerializedName("app_platform")
    public String appPlatform;
    public String region;
    public String language;
    public int status;
}
