package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class ResidentLocation implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("ResidentType")
  public ResidentType residentType; 

  @b_2("SubdivisionsConfidence")
  public double subdivisionsConfidence; 

  @b_2("LogNum")
  public int logNum; 

  @b_2("CityConfidence")
  public double cityConfidence; 

  @b_2("CountryConfidence")
  public double countryConfidence; 

  /**
   * location holds one Location, while locations maps string keys to more. Either may be null.
   */
  @b_2("Location")
  public Location location; 

  @b_2("Locations")
  public Map<String, Location> locations; 

  /**
   * The confidence fields are doubles and read 0.0 when unset.
   */
  @b_2("Confidence")
  public double confidence; 
}
