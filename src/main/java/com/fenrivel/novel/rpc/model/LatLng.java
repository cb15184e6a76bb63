/*
 * Coordinates with accuracy, altitude, provider, source and timestamp; there are no SerializedName
 * annotations, so Gson uses the Java field names as JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class LatLng implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Primitive doubles default to 0.0, so a missing longitude or latitude cannot be told apart
     * from a real 0.0 reading.
     */
    public double longitude;
    public String coordinate;
    public double altitude;
    public long source;
    public long timestamp;
    public double altitudeAccuracy;
    public String provider;
    public double latitude;
    public double accuracy;
}
