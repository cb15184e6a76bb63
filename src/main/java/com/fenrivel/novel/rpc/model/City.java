/*
 * Gson-mapped location record with city names, codes and ids, a confidence score, a metropolitan
 * code and a nested LngLat point, all under PascalCase keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class City implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName(value="Name")
    public String name;

    @SerializedName(value="ASCIName")
    public String aSCIName;

    @SerializedName(value="Code")
    public String code;

    @SerializedName(value="LocalID")
    public String localID;

    @SerializedName(value="GeoNameID")
    public long geoNameID;

    /**
     * A double with no range check here; an absent key reads as 0.0.
     */
    @SerializedName(value="Confidence")
    public double confidence;

    @SerializedName(value="MetropolitanCode")
    public long metropolitanCode;

    @SerializedName(value="LngLat")
    public LngLat lngLat;

}
