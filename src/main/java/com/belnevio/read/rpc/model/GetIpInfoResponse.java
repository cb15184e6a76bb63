/*
 * Response wrapping a single IpInfo under the key IpInfo, the same key and type that
 * GetLocationInfoResponse uses.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.IpInfo;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetIpInfoResponse implements Serializable {

    @SerializedName("IpInfo")
    public IpInfo ipInfo;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
