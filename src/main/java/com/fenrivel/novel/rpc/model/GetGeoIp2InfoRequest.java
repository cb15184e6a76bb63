/*
 * Request payload holding one IP address string, which Gson reads and writes under the JSON key
 * UserIp.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetGeoIp2InfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Left null when the key is absent from the JSON.
     */
    @SerializedName("UserIp")
    public String userIp;
}
