/*
 * Request for a location lookup keyed by IP, device, user and app IDs, plus the ISO language,
 * world view, a KeyType and admin version settings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetLocationReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Every ID in this request, AppID included, is a String rather than a long.
     */
    @SerializedName("AdminVersion")
    public String adminVersion;
    @SerializedName("AppID")
    public String appID;
    @SerializedName("DeviceID")
    public String deviceID;
    @SerializedName("IP")
    public String iP;
    @SerializedName("ISOLanguage")
    public String iSOLanguage;
    @SerializedName("KeyType")
    public KeyType keyType;
    /**
     * A boolean, so it is false unless set, alongside the explicit AdminVersion string.
     */
    @SerializedName("LatestAdminVersion")
    public boolean latestAdminVersion;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("WorldView")
    public String worldView;
}
