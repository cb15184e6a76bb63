package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Wire keys here are capitalised, unlike the snake_case keys elsewhere, so keep each alias spelled
 * exactly as shown.
 */
@RpcKeep
public class Village implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("ASCIName")
    public String aSCIName;
    @FieldAlias("Code")
    public String code;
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
}
