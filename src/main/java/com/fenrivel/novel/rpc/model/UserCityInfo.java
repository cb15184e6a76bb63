/*
 * Records a user's city: a numeric Code, the City name, a LastTime value, and GeonameID values for
 * country, district, city, town and village, all keyed in PascalCase.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserCityInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Code")
    public long code;
    @SerializedName("City")
    public String city;
    @SerializedName("LastTime")
    public long lastTime;
    /**
     * The only list among the GeonameID fields, holding boxed Long values. Every other level holds
     * a single primitive long that defaults to 0 when its key is missing.
     */
    @SerializedName("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @SerializedName("CountryGeonameID")
    public long countryGeonameID;
    @SerializedName("DistrictGeonameID")
    public long districtGeonameID;
    @SerializedName("CityGeonameID")
    public long cityGeonameID;
    @SerializedName("TownGeonameID")
    public long townGeonameID;
    @SerializedName("VillageGeonameID")
    public long villageGeonameID;
}
