package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Country implements Serializable {

   private static final long serialVersionUID = 0L;

   @b_2("GeoNameID")
   public long geoNameID; 

   @b_2("Name")
   public String name;

   @b_2("ASCIName")
   public String aSCIName;

   @b_2("Code")
   public String code;

   @b_2("Confidence")
   public double confidence; 

   /**
    * lngLat is the field Country has beyond those it shares with Continent; the classes have no
    * common type except Serializable.
    */
   @b_2("LngLat")
   public LngLat lngLat; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
