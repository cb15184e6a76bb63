package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Any of these six parts may be null when the reply omits its key, so read each one behind its own
 * null check.
 */
@RpcKeep
public class GetLocationInfoResponse implements Serializable {

    @FieldAlias("GpsInfo")
    public DeviceGpsInfo gpsInfo;
    @FieldAlias("IpInfo")
    public IpInfo ipInfo;
    @FieldAlias("GeoIp2Info")
    public GeoIp2Info geoIp2Info;
    @FieldAlias("UserCity")
    public UserCityInfo userCity;
    @FieldAlias("RecommendCity")
    public RecommendCityInfo recommendCity;
    @FieldAlias("IpInfoPadding")
    public IpInfoPadding ipInfoPadding;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
