/*
 * Request with one string under the key UserIp. It has the same shape as GetIpInfoRequest but is a
 * separate type.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetGeoIp2InfoRequest implements Serializable {

    @SerializedName("UserIp")
    public String userIp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
