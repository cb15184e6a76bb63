package com.belnevio.read.rpc.model;

import app.common.rpc.serial.FieldTypeRef;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * WiFiInfo
 */
@RpcKeep
public class WifiInfo implements Serializable {

    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

    /**
     * Defaults to false, so an instance built without this value reads as not the current network.
     */
    @b_2("IsCurrent")
    public boolean isCurrent;

    @b_2("RSSI")
    public long rSSI;

    @b_2("BSSID")
    public String bSSID;

    @b_2("SSID")
    public String sSID;
}
