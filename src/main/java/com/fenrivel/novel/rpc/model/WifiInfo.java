/*
 * Carries a reduced Wi-Fi record with the same SSID, BSSID, RSSI and IsCurrent keys as Wifi but no
 * Timestamp or Channel. The two classes share no code, so a key change in one must be made in the
 * other by hand.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WifiInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("SSID")
    public String sSID;

    @SerializedName("BSSID")
    public String bSSID;

    @SerializedName("RSSI")
    public long rSSI;

    @SerializedName("IsCurrent")
    public boolean isCurrent;

}
