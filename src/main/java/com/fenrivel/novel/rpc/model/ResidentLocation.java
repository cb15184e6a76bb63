/*
 * A resident location estimate with its type, several confidence scores, a log count, one Location
 * and a map of further Locations. All of these use PascalCase JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class ResidentLocation implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  @SerializedName("ResidentType")
  public ResidentType residentType; 

  @SerializedName("SubdivisionsConfidence")
  public double subdivisionsConfidence; 

  @SerializedName("LogNum")
  public int logNum; 

  @SerializedName("CityConfidence")
  public double cityConfidence; 

  @SerializedName("CountryConfidence")
  public double countryConfidence; 

  /**
   * Location and Locations are separate keys, and this class does not relate the single value to
   * the map entries.
   */
  @SerializedName("Location")
  public Location location; 

  /**
   * The map keys are strings, as JSON object keys require, and the map is null when the key is
   * absent.
   */
  @SerializedName("Locations")
  public Map<String, Location> locations; 

  @SerializedName("Confidence")
  public double confidence; 
}
