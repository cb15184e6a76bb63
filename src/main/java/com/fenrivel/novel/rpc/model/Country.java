/*
 * Has the same capitalized fields as Continent, plus a LngLat position; Gson maps each field from
 * the key in its annotation.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Country implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("GeoNameID")
   public long geoNameID; 

   @SerializedName("Name")
   public String name;

   @SerializedName("ASCIName")
   public String aSCIName;

   @SerializedName("Code")
   public String code;

   @SerializedName("Confidence")
   public double confidence; 

   /**
    * Nested object that stays null when the "LngLat" key is absent.
    */
   @SerializedName("LngLat")
   public LngLat lngLat; 

   private static Class fieldTypeClassRef = ParamType.class;
}
