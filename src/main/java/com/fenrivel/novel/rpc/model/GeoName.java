/*
 * One named place: an ISO code, names under NameEN and NameZH_CN, and a numeric geoname id that
 * reads 0 when its key is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GeoName implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "IsoCode")
    public String isoCode;
    @SerializedName(value = "NameEN")
    public String nameEN;
    @SerializedName(value = "NameZH_CN")
    public String nameZHCN;
    @SerializedName(value = "GeoNameId")
    public long geoNameId;
}
