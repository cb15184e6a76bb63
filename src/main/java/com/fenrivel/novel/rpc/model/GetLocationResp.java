/*
 * Response carrying a Location and two booleans, EnableLocationMode and EnablePermission.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetLocationResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Both flags read false when their keys are missing.
     */
    @SerializedName("EnableLocationMode")
    public boolean enableLocationMode;
    @SerializedName("EnablePermission")
    public boolean enablePermission;
    @SerializedName("Location")
    public Location location;
}
