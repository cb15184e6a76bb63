/*
 * Response with two Country values, one under Country and one under ResidentCountry; each stays
 * null when its key is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetRegionInfoRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Country")
    public Country country;
    @SerializedName("ResidentCountry")
    public Country residentCountry;
}
