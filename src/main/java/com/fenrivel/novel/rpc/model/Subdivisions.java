/*
 * Region record with names, a code, a local id, a GeoNameID, a confidence score and an LngLat
 * point, all read from PascalCase keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Subdivisions implements Serializable {
    @SerializedName("ASCIName")
    public String aSCIName;
  @SerializedName("Code")
    public String code;
  /**
   * A double, so a missing key reads as 0.0.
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

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
