package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Latitude and longitude are strings here and need parsing, unlike the double coordinates in
 * ResidentInfo.
 */
@RpcKeep
public class RecommendCityInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("City")
  public String city; 

  @b_2("CityCode")
  public long cityCode; 

  @b_2("CityGeonameID")
  public long cityGeonameID; 

  @b_2("CountryGeonameID")
  public long countryGeonameID; 

  @b_2("District")
  public String district; 

  @b_2("DistrictCode")
  public long districtCode; 

  @b_2("DistrictGeonameID")
  public long districtGeonameID; 

  @b_2("LastTime")
  public long lastTime; 

  @b_2("Latitude")
  public String latitude; 

  @b_2("Longitude")
  public String longitude; 

  /**
   * A list of boxed Longs, so the list or its elements may be null. The other IDs are primitives
   * that default to 0.
   */
  @b_2("SubdivisionGeonameID")
  public List<Long> subdivisionGeonameID; 

  @b_2("TownGeonameID")
  public long townGeonameID; 

  @b_2("VillageGeonameID")
  public long villageGeonameID; 
}
