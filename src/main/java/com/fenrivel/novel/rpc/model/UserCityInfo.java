package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserCityInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b_2("Code")
    public long code;
    @b_2("City")
    public String city;
    @b_2("LastTime")
    public long lastTime;
    /**
     * Unlike the other geoname IDs this is a list and may be null; the single long IDs default to
     * 0 when unset.
     */
    @b_2("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @b_2("CountryGeonameID")
    public long countryGeonameID;
    @b_2("DistrictGeonameID")
    public long districtGeonameID;
    @b_2("CityGeonameID")
    public long cityGeonameID;
    @b_2("TownGeonameID")
    public long townGeonameID;
    @b_2("VillageGeonameID")
    public long villageGeonameID;
}
