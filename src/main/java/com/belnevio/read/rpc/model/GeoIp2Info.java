/*
 * Geographic lookup result read from JSON with capitalized keys: city and country as GeoName
 * records, subdivisions as a list, and numeric geoname ids for several levels.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GeoIp2Info implements Serializable {

    @SerializedName("City")
    public GeoName city;
    @SerializedName("Country")
    public GeoName country;
    @SerializedName("Subdivisions")
    public List<GeoName> subdivisions;
    /**
     * Primitive long, so a key absent from the JSON leaves 0 here, not null.
     */
    @SerializedName("CountryGeonameID")
    public long countryGeonameID;
    /**
     * A list of boxed Long rather than a primitive, so the whole field is null when the key is
     * absent.
     */
    @SerializedName("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @SerializedName("DistrictGeonameID")
    public long districtGeonameID;
    @SerializedName("TownGeonameID")
    public long townGeonameID;
    @SerializedName("CityGeonameID")
    public long cityGeonameID;
    @SerializedName("VillageGeonameID")
    public long villageGeonameID;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
