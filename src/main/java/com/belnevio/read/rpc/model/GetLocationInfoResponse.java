/*
 * Location response bundling six optional parts under PascalCase keys: GPS, IP, GeoIp2Info, user
 * city, recommended city and IP padding. Each part is null when its key is absent.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.DeviceGpsInfo;
import com.fenrivel.novel.rpc.model.IpInfo;
import com.fenrivel.novel.rpc.model.UserCityInfo;
import com.fenrivel.novel.rpc.model.RecommendCityInfo;
import com.fenrivel.novel.rpc.model.IpInfoPadding;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetLocationInfoResponse implements Serializable {

    @SerializedName("GpsInfo")
    public DeviceGpsInfo gpsInfo;
    @SerializedName("IpInfo")
    public IpInfo ipInfo;
    /**
     * Uses the same GeoIp2Info type as GetGeoIp2InfoResponse. Null-check it, since
     * GetLocationInfoRequest has a NeedGeoIp2Info flag of the same name.
     */
    @SerializedName("GeoIp2Info")
    public GeoIp2Info geoIp2Info;
    @SerializedName("UserCity")
    public UserCityInfo userCity;
    @SerializedName("RecommendCity")
    public RecommendCityInfo recommendCity;
    @SerializedName("IpInfoPadding")
    public IpInfoPadding ipInfoPadding;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
