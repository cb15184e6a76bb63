/*
 * Request for location data about one user and device. It carries app, device, install and user
 * IDs as longs, the user IP string and two flags.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetLocationInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("AppId")
    public long appId;
    @SerializedName("DeviceId")
    public long deviceId;
    /**
     * Both boolean flags, this one and NeedGeoIp2Info, are false unless set to true.
     */
    @SerializedName("EnableNewIPInfo")
    public boolean enableNewIPInfo;
    @SerializedName("InstallId")
    public long installId;
    @SerializedName("NeedGeoIp2Info")
    public boolean needGeoIp2Info;
    @SerializedName("UserId")
    public long userId;
    @SerializedName("UserIp")
    public String userIp;
}
