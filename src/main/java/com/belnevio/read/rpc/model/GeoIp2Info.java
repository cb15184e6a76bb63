package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Keys here are PascalCase, unlike the snake_case request models, so each alias must keep its
 * exact spelling.
 */
@RpcKeep
public class GeoIp2Info implements Serializable {

    @FieldAlias("City")
    public GeoName city;
    @FieldAlias("Country")
    public GeoName country;
    @FieldAlias("Subdivisions")
    public List<GeoName> subdivisions;
    /**
     * Id fields are primitive longs, so a missing id reads as 0. Subdivision ids come as a list
     * instead.
     */
    @FieldAlias("CountryGeonameID")
    public long countryGeonameID;
    @FieldAlias("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @FieldAlias("DistrictGeonameID")
    public long districtGeonameID;
    @FieldAlias("TownGeonameID")
    public long townGeonameID;
    @FieldAlias("CityGeonameID")
    public long cityGeonameID;
    @FieldAlias("VillageGeonameID")
    public long villageGeonameID;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
