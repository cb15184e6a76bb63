/*
 * Response with three Location fields, a RuralFeature, a resident location and a ResidentInfo
 * list, all under capitalized keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserFeatureRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * HomeTown, HomeTown_v2 and HomeTown_v3 are separate keys, each filled on its own, and any of
     * them is null when the JSON lacks it.
     */
    @SerializedName("HomeTown_v3")
    public Location homeTownV3;
    @SerializedName("Rural")
    public RuralFeature rural;
    @SerializedName("ResidentList")
    public List<ResidentInfo> residentList;
    @SerializedName("Resident")
    public GetResidentLocationRsp resident;
    @SerializedName("HomeTown_v2")
    public Location homeTownV2;
    @SerializedName("HomeTown")
    public Location homeTown;
}
