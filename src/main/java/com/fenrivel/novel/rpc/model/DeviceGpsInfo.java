package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeviceGpsInfo implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    /**
     * Coordinates are String while codes and times are long, so parse them before any arithmetic.
     */
    @b_2("Longitude")
    public String longitude;
    @b_2("Latitude")
    public String latitude;
    @b_2("Country")
    public String country;
    @b_2("Province")
    public String province;
    @b_2("City")
    public String city;
    @b_2("District")
    public String district;
    @b_2("Address")
    public String address;
    @b_2("LocTime")
    public long locTime;
    @b_2("UploadTime")
    public long uploadTime;
    @b_2("CityCode")
    public long cityCode;
    @b_2("DistrictCode")
    public long districtCode;
    @b_2("CountryGeonameID")
    public long countryGeonameID;
    @b_2("DistrictGeonameID")
    public long districtGeonameID;
    @b_2("CityGeonameID")
    public long cityGeonameID;
    /**
     * Only this id is a list; the other geoname ids are single longs that read 0 when unset.
     */
    @b_2("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @b_2("TownGeonameID")
    public long townGeonameID;
    @b_2("VillageGeonameID")
    public long villageGeonameID;
}
