/*
 * Holds a place result. No field has @SerializedName, so Gson uses the field names themselves as
 * JSON keys, for example businessarea, poi and aoi.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RspPlace implements Serializable {
    public String name;
    public String address;
    public List<BusinessArea> businessarea;
    public List<POI> poi;
    public List<POI> aoi;

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
