/*
 * Request with one string under UserIp. If it is null, Gson's default output is an empty object.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetIpInfoRequest implements Serializable {

    @SerializedName("UserIp")
    public String userIp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
