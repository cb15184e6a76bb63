package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Subdivisions implements Serializable {
    @FieldAlias("ASCIName")
    public String aSCIName;
  @FieldAlias("Code")
    public String code;
  /**
   * Confidence and geoNameID are primitives: unset values read as 0.0 and 0, never null.
   */
  @FieldAlias("Confidence")
    public double confidence;
  @FieldAlias("GeoNameID")
    public long geoNameID;
  @FieldAlias("LngLat")
    public LngLat lngLat;
  @FieldAlias("LocalID")
    public String localID;
  @FieldAlias("Name")
    public String name;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
