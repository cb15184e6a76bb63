/*
 * IP lookup reply holding a Location plus five one-byte values, one each for country, city,
 * subdivision, district and GPS.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetAccurateIPInfoRsp implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "Location")
    public Location location;
    /**
     * A byte holds -128 to 127 and reads 0 both when the value 0 is sent and when the key is
     * absent.
     */
    @SerializedName(value = "CountryWs")
    public byte countryWs;
    @SerializedName(value = "CityWs")
    public byte cityWs;
    @SerializedName(value = "SubdivisionWs")
    public byte subdivisionWs;
    @SerializedName(value = "DistrictWs")
    public byte districtWs;
    @SerializedName(value = "GpsWs")
    public byte gpsWs;
}
