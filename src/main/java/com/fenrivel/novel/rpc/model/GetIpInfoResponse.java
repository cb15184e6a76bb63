/*
 * Response wrapping one IpInfo object from the JSON key IpInfo.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetIpInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Null when the server omits that key.
     */
    @SerializedName("IpInfo")
    public IpInfo ipInfo;
}
