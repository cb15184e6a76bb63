/*
 * Request carrying one IP address string under the JSON key UserIp. It has the same shape as
 * GetGeoIp2InfoRequest but is a distinct type.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetIpInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("UserIp")
    public String userIp;
}
