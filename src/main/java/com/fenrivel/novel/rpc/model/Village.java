/*
 * Holds one place record with capitalised JSON keys: display and ASCII names, code, local id, a
 * GeoNameID, a confidence score and a LngLat position.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Village implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Gson matches keys case-sensitively, so the field name alone would not match "ASCIName"
     * without this annotation.
     */
    @SerializedName("ASCIName")
    public String aSCIName;
    @SerializedName("Code")
    public String code;
    /**
     * A double, left at 0.0 when the key is absent.
     */
    @SerializedName("Confidence")
    public double confidence;
    @SerializedName("GeoNameID")
    public long geoNameID;
    @SerializedName("LngLat")
    public LngLat lngLat;
    @SerializedName("LocalID")
    public String localID;
    @SerializedName("Name")
    public String name;
}
