/*
 * Holds one device location fix under PascalCase keys: coordinates as text, an address split from
 * country down to district, location and upload times, and numeric region codes and geoname ids.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeviceGpsInfo implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    /**
     * Longitude and Latitude are strings, so any distance or range check needs a parse first, and
     * malformed text fails at that parse rather than during Gson mapping.
     */
    @SerializedName("Longitude")
    public String longitude;
    @SerializedName("Latitude")
    public String latitude;
    @SerializedName("Country")
    public String country;
    @SerializedName("Province")
    public String province;
    @SerializedName("City")
    public String city;
    @SerializedName("District")
    public String district;
    @SerializedName("Address")
    public String address;
    @SerializedName("LocTime")
    public long locTime;
    @SerializedName("UploadTime")
    public long uploadTime;
    @SerializedName("CityCode")
    public long cityCode;
    @SerializedName("DistrictCode")
    public long districtCode;
    @SerializedName("CountryGeonameID")
    public long countryGeonameID;
    @SerializedName("DistrictGeonameID")
    public long districtGeonameID;
    @SerializedName("CityGeonameID")
    public long cityGeonameID;
    /**
     * This is the only list among the ids, so one fix may carry several subdivision ids, while
     * every other id is a single long that defaults to 0.
     */
    @SerializedName("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @SerializedName("TownGeonameID")
    public long townGeonameID;
    @SerializedName("VillageGeonameID")
    public long villageGeonameID;
}
