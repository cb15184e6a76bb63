/*
 * Serializable geographic district record read from JSON with PascalCase keys such as GeoNameID
 * and LngLat. SerializedName maps each key to a camelCase field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class District implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    @SerializedName(value = "GeoNameID")
    public long geoNameID;
    @SerializedName(value = "LocalID")
    public String localID;
    @SerializedName(value = "Name")
    public String name;
    @SerializedName(value = "ASCIName")
    public String aSCIName;
    @SerializedName(value = "Code")
    public String code;
    /**
     * A primitive double, so a missing Confidence key leaves 0.0, which can't be told apart from a
     * real zero.
     */
    @SerializedName(value = "Confidence")
    public double confidence;
    @SerializedName(value = "LngLat")
    public LngLat lngLat;
}
