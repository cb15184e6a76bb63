/*
 * A serializable data holder for a recommended city. Gson maps each public field to a capitalized
 * JSON key such as "CityCode".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RecommendCityInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  @SerializedName("City")
  public String city; 

  /**
   * The numeric ids are primitive longs, so a key missing from the JSON leaves the field at 0, not
   * null.
   */
  @SerializedName("CityCode")
  public long cityCode; 

  @SerializedName("CityGeonameID")
  public long cityGeonameID; 

  @SerializedName("CountryGeonameID")
  public long countryGeonameID; 

  @SerializedName("District")
  public String district; 

  @SerializedName("DistrictCode")
  public long districtCode; 

  @SerializedName("DistrictGeonameID")
  public long districtGeonameID; 

  @SerializedName("LastTime")
  public long lastTime; 

  /**
   * Latitude and longitude arrive as strings here, unlike the double coordinates in ReqPlace and
   * ResidentInfo, so callers must parse them before doing arithmetic.
   */
  @SerializedName("Latitude")
  public String latitude; 

  @SerializedName("Longitude")
  public String longitude; 

  /**
   * Holds a list of ids rather than one value, and is null when the key is absent.
   */
  @SerializedName("SubdivisionGeonameID")
  public List<Long> subdivisionGeonameID; 

  @SerializedName("TownGeonameID")
  public long townGeonameID; 

  @SerializedName("VillageGeonameID")
  public long villageGeonameID; 
}
