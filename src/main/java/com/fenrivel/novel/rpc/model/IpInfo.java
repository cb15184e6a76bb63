/*
 * Describes what is known about an IP address: its owner and carrier, geoname ids at several
 * levels, coordinates, city and province names, country name and code, and an upload timestamp.
 * All keys are capitalized through @SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class IpInfo implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    /**
     * 归属商，一般为运营商或卫星提供商
     */
    @SerializedName("Owner")
    public String owner;

    /**
     * The subdivision ids form a list, while the country, district, city, town and village ids are
     * single primitive longs that read as 0 when absent.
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

    /**
     * IP 地址
     */
    @SerializedName("UserIp")
    public String userIp;

    /**
     * 时间戳
     */
    @SerializedName("UploadTime")
    public long uploadTime;

    /**
     * 国家代码
     */
    @SerializedName("CountryCode")
    public String countryCode;

    @SerializedName("Carrier")
    public String carrier;

    /**
     * Longitude and latitude are kept as strings rather than numbers, so any numeric use needs
     * parsing first.
     */
    @SerializedName("Longitude")
    public String longitude;

    @SerializedName("Latitude")
    public String latitude;

    @SerializedName("City")
    public String city;

    /**
     * A numeric code kept beside the city name; IpInfoPadding uses the same "City" and "CityCode"
     * keys.
     */
    @SerializedName("CityCode")
    public long cityCode;

    @SerializedName("Country")
    public String country;

    @SerializedName("Province")
    public String province;
}
