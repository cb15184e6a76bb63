/*
 * Geo lookup result: country and city as GeoName objects, subdivisions as a list, and geoname ids
 * for each level from country down to village.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GeoIp2Info implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "Country")
    public GeoName country;
    @SerializedName(value = "Subdivisions")
    public List<GeoName> subdivisions;
    @SerializedName(value = "City")
    public GeoName city;
    @SerializedName(value = "CountryGeonameID")
    public long countryGeonameID;
    /**
     * Boxed Long elements, unlike the primitive ids beside it, so an entry can be null, and
     * unboxing a null entry throws NullPointerException.
     */
    @SerializedName(value = "SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @SerializedName(value = "CityGeonameID")
    public long cityGeonameID;
    @SerializedName(value = "DistrictGeonameID")
    public long districtGeonameID;
    @SerializedName(value = "TownGeonameID")
    public long townGeonameID;
    @SerializedName(value = "VillageGeonameID")
    public long villageGeonameID;
}
