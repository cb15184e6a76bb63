/*
 * Response bundling several location results, each as its own object under its own key: GeoIP2,
 * GPS, IP, IP padding, recommended city and user city.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetLocationInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Each field is filled on its own and may be null when the server omits its key.
     */
    @SerializedName("GeoIp2Info")
    public GeoIp2Info geoIp2Info;
    @SerializedName("GpsInfo")
    public DeviceGpsInfo gpsInfo;
    @SerializedName("IpInfo")
    public IpInfo ipInfo;
    @SerializedName("IpInfoPadding")
    public IpInfoPadding ipInfoPadding;
    @SerializedName("RecommendCity")
    public RecommendCityInfo recommendCity;
    @SerializedName("UserCity")
    public UserCityInfo userCity;
}
