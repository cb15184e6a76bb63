/*
 * Location fix record: a provider enum, a coordinate system name, position, altitude and accuracy
 * as doubles, two time values and a Source, all under capitalised keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GPS implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "Provider")
    public GPSProvider provider;
    @SerializedName(value = "CoordinateSystem")
    public String coordinateSystem;
    @SerializedName(value = "Altitude")
    public double altitude;
    @SerializedName(value = "Accuracy")
    public double accuracy;
    /**
     * The key must match the sender character for character, so it stays exactly as spelled.
     */
    @SerializedName(value = "AltitudeAccurary")
    public double altitudeAccurary;
    @SerializedName(value = "Timestamp")
    public double timestamp;
    @SerializedName(value = "ImprTime")
    public double imprTime;
    @SerializedName(value = "Latitude")
    public double latitude;
    @SerializedName(value = "Longitude")
    public double longitude;
    @SerializedName(value = "Source")
    public Source source;
}
