/*
 * Result of a location lookup: one Location per source field, a combined Location, and a
 * local-network flag.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LocateRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Every Location field is an object reference, so any source the response omits stays null and
     * must be checked before use.
     */
    @SerializedName("BSSLocation")
    public Location bSSLocation;
    @SerializedName("DeviceIdLocation")
    public Location deviceIdLocation;
    @SerializedName("GPSLocation")
    public Location gPSLocation;
    @SerializedName("IPLocation")
    public Location iPLocation;
    @SerializedName("LightLocation")
    public Location lightLocation;
    @SerializedName("Location")
    public Location location;
    @SerializedName("UserProfileLocation")
    public Location userProfileLocation;
    @SerializedName("UserSelectedLocation")
    public Location userSelectedLocation;
    /**
     * Primitive boolean; reads as false when the key is absent.
     */
    @SerializedName("IsLocalNetworkIP")
    public boolean isLocalNetworkIP;
    @SerializedName("WiFiLocation")
    public Location wiFiLocation;
}
