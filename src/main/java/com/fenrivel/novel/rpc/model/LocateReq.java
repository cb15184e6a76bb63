/*
 * Location lookup request carrying app, device, install and user ids, IP, coordinates, MCC, world
 * view, language and device info, each written by Gson under its PascalCase key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LocateReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("AppID")
    public String appID;
    @SerializedName("DeviceID")
    public String deviceID;
    @SerializedName("InstallID")
    public String installID;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("IP")
    public String iP;
    /**
     * A raw long rather than a LocateType; to resolve it, narrow to int and call
     * LocateType.findByValue, which returns null for anything that is not exactly one listed code.
     */
    @SerializedName("LocateType")
    public long locateType;
    @SerializedName("LngLat")
    public LngLat lngLat;
    @SerializedName("MCC")
    public String mCC;
    @SerializedName("WorldView")
    public String worldView;
    @SerializedName("ISOLanguage")
    public String iSOLanguage;
    @SerializedName("DeviceInfo")
    public DeviceInfo deviceInfo;
    /**
     * Primitive boolean, so it is always sent and is false unless set.
     */
    @SerializedName("LatestAdminVersion")
    public boolean latestAdminVersion;
    @SerializedName("RawGPSInfo")
    public String rawGPSInfo;
}
