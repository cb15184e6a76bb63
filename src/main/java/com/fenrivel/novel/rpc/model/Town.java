/*
 * A town location record with PascalCase JSON keys: confidence, local id, code, name, an
 * ASCII-style name, a long geo-name id and a nested LngLat.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class Town implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Confidence")
    public double confidence;
    @SerializedName("LocalID")
    public String localID;
    @SerializedName("Code")
    public String code;
    @SerializedName("Name")
    public String name;
    /**
     * The key is spelled ASCIName with one I; keep it exactly, since Gson matches keys character
     * for character.
     */
    @SerializedName("ASCIName")
    public String aSCIName;
    @SerializedName("GeoNameID")
    public long geoNameID;
    @SerializedName("LngLat")
    public LngLat lngLat;
}
