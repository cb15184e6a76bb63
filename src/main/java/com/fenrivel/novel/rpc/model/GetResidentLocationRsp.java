/*
 * Response mapping each ResidentType to a ResidentLocation, plus a ResidentLocateType value under
 * LocateType.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetResidentLocationRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Keyed by ResidentType, so the map holds at most one ResidentLocation per type; it is null
     * when Location is absent.
     */
    @SerializedName("Location")
    public Map<ResidentType, ResidentLocation> location;
    @SerializedName("LocateType")
    public ResidentLocateType locateType;
}
