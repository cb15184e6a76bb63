/*
 * Response wrapping one GeoIp2Info under the key GeoIp2Info. The field is null when that key is
 * missing from the JSON.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetGeoIp2InfoResponse implements Serializable {

    @SerializedName("GeoIp2Info")
    public GeoIp2Info geoIp2Info;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
