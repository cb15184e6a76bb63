/*
 * Describes a continent by a numeric GeoNameID, names, a code and a double confidence. Unlike most
 * models here, its JSON keys are capitalized, e.g. "GeoNameID" and "ASCIName".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Continent implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("GeoNameID")
   public long geoNameID; 

   @SerializedName("Name")
   public String name;

   @SerializedName("ASCIName")
   public String aSCIName;

   @SerializedName("Code")
   public String code;

   /**
    * A missing Confidence reads as 0.0.
    */
   @SerializedName("Confidence")
   public double confidence; 

   private static Class fieldTypeClassRef = ParamType.class;
}
