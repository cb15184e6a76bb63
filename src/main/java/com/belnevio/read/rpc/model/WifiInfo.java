/*
 * Serializable RPC snapshot of one Wi-Fi entry. Gson maps each field to its capitalized JSON key:
 * IsCurrent, RSSI, BSSID or SSID.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * WiFiInfo
 */
@RpcKeep
public class WifiInfo implements Serializable {

    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("IsCurrent")
    public boolean isCurrent;

    @SerializedName("RSSI")
    public long rSSI;

    @SerializedName("BSSID")
    public String bSSID;

    @SerializedName("SSID")
    public String sSID;
}
