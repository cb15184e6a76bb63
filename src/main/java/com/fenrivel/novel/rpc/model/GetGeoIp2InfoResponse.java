/*
 * Response payload wrapping a single GeoIp2Info object, mapped by Gson from the JSON key
 * GeoIp2Info.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetGeoIp2InfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Stays null when the response lacks that key.
     */
    @SerializedName("GeoIp2Info")
    public GeoIp2Info geoIp2Info;
}
