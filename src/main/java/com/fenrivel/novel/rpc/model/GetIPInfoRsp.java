/*
 * Response reporting an IP's location as several separate Location objects, one per JSON key, plus
 * a numeric anonymous-IP type.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetIPInfoRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("AdUnionLocation")
    public Location adUnionLocation;
    @SerializedName("AiwenLocation")
    public Location aiwenLocation;
    /**
     * A long, so it reads 0 when the key is absent.
     */
    @SerializedName("AnonymousIpType")
    public long anonymousIpType;
    @SerializedName("GeoIP2Location")
    public Location geoIP2Location;
    @SerializedName("IP2Location")
    public Location iP2Location;
    /**
     * Each Location field is filled on its own and may be null when the server omits its key.
     */
    @SerializedName("Location")
    public Location location;
    @SerializedName("SelfIPLocation")
    public Location selfIPLocation;
}
