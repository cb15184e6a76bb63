/*
 * Location request with PascalCase JSON keys: ids for device, install, user and app, a user IP,
 * and two boolean switches.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetLocationInfoRequest implements Serializable {

    @SerializedName("DeviceId")
    public long deviceId;
    @SerializedName("InstallId")
    public long installId;
    @SerializedName("UserId")
    public long userId;
    @SerializedName("UserIp")
    public String userIp;
    @SerializedName("AppId")
    public long appId;
    /**
     * Primitive boolean, so it is false unless set and always written; the server always receives
     * an explicit value.
     */
    @SerializedName("NeedGeoIp2Info")
    public boolean needGeoIp2Info;
    @SerializedName("EnableNewIPInfo")
    public boolean enableNewIPInfo;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
