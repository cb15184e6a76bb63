/*
 * Holds one division's code, name, GeoNameID and ASCIName under capitalised JSON keys; geoNameID
 * is a primitive long, so it reads 0 when the key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** 行政区划信息 */
@RpcKeep
public class MetroDivision implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Code")
    public String code;
    @SerializedName("Name")
    public String name;
    @SerializedName("GeoNameID")
    public long geoNameID;
    @SerializedName("ASCIName")
    public String aSCIName;
}
