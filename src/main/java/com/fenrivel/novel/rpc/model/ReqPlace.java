/*
 * Place query parameters: a centre point in double degrees with a radius, AOI and POI search
 * counts, and type and strategy selectors.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReqPlace implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  public double latitude; 

  public double longitude; 

  /**
   * The doubles and ints here default to 0 when unset, so a request built without them sends a
   * zero radius and zero search counts.
   */
  public double radius; 

  @SerializedName("aoi_distance_type")
  public AOIDistanceType aoiDistanceType; 

  public ExtensionType extensions; 

  @SerializedName("poi_search_num")
  public int poiSearchNum; 

  @SerializedName("aoi_search_num")
  public int aoiSearchNum; 

  /**
   * poitype and strategytype have no annotation, so their lower-case field names are the JSON
   * keys.
   */
  public String poitype; 

  public StrategyType strategytype; 
}
