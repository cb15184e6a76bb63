package com.fenrivel.novel.rpc.model;

import app.rpc.serialize.fieldtype.FieldTypes;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class District implements Serializable {

    private static Class fieldTypeClassRef = FieldTypes.class;
    private static final long serialVersionUID = 0L;
    /**
     * Unlike the snake_case strings elsewhere in this package, these annotation strings are
     * capitalised words; keep their exact spelling.
     */
    @b_2(value = "GeoNameID")
    public long geoNameID;
    @b_2(value = "LocalID")
    public String localID;
    @b_2(value = "Name")
    public String name;
    @b_2(value = "ASCIName")
    public String aSCIName;
    @b_2(value = "Code")
    public String code;
    @b_2(value = "Confidence")
    public double confidence;
    @b_2(value = "LngLat")
    public LngLat lngLat;
}
