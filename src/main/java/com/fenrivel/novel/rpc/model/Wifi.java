/*
 * Carries one Wi-Fi entry whose JSON keys are capitalized, so each field names its key through
 * @SerializedName. Under Gson, an absent numeric or boolean key leaves 0 or false, which looks the
 * same as a sent zero or false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Wifi implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("SSID")
    public String sSID;

    @SerializedName("BSSID")
    public String bSSID;

    @SerializedName("Timestamp")
    public long timestamp;

    @SerializedName("RSSI")
    public long rSSI;

    @SerializedName("Channel")
    public long channel;

    @SerializedName("IsCurrent")
    public boolean isCurrent;

}
