/*
 * Geographic result for one lookup: GPS, divisions from continent down to village, POI, business
 * area and AOI lists, ISP, a dispute flag, flags, block ids and a map of extras, each read by Gson
 * from PascalCase keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class Location implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("GPS")
    public GPS gPS;
    @SerializedName("LocateMethod")
    public String locateMethod;
    @SerializedName("MetroDivision")
    public MetroDivision metroDivision;
    /**
     * The lists here stay null, not empty, when their keys are absent, so check for null before
     * iterating.
     */
    @SerializedName("PoiInfos")
    public List<PoiInfo> poiInfos;
    /**
     * Primitive long: an absent Timestamp reads as 0.
     */
    @SerializedName("Timestamp")
    public long timestamp;
    @SerializedName("Town")
    public Town town;
    @SerializedName("Village")
    public Village village;
    @SerializedName("City")
    public City city;
    @SerializedName("Continent")
    public Continent continent;
    @SerializedName("Country")
    public Country country;
    @SerializedName("District")
    public District district;
    @SerializedName("ISP")
    public String iSP;
    @SerializedName("IsDisputed")
    public boolean isDisputed;
    @SerializedName("Place")
    public Place place;
    @SerializedName("Subdivisions")
    public List<Subdivisions> subdivisions;
    /**
     * Read from a JSON object as a String-to-String map; a missing Extra key leaves it null.
     */
    @SerializedName("Extra")
    public Map<String, String> extra;
    @SerializedName("BizAreas")
    public List<PoiInfo> bizAreas;
    /**
     * Raw long; an absent Flags key reads as 0.
     */
    @SerializedName("Flags")
    public long flags;
    @SerializedName("BlockIds")
    public List<String> blockIds;
    @SerializedName("AoiInfos")
    public List<PoiInfo> aoiInfos;
}
