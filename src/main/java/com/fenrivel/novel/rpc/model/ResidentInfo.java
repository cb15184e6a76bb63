/*
 * A resident location summary holding a double per value, a city id and double coordinates.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ResidentInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  /**
   * Keyed as per, and this class sets no range for it.
   */
  public double per; 

  @SerializedName("city_id")
  public long cityId; 

  public double longitude; 

  public double latitude; 
}
