package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReqPlace implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  /**
   * Coordinates and radius are doubles that default to 0.0, so an unset position is the point 0,0.
   */
  public double latitude; 

  public double longitude; 

  public double radius; 

  @b_2("aoi_distance_type")
  public AOIDistanceType aoiDistanceType; 

  public ExtensionType extensions; 

  /**
   * Search counts are ints and default to 0 when not assigned.
   */
  @b_2("poi_search_num")
  public int poiSearchNum; 

  @b_2("aoi_search_num")
  public int aoiSearchNum; 

  public String poitype; 

  public StrategyType strategytype; 
}
