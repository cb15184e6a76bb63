/*
 * One named place from a geographic lookup: a numeric id, an ISO code and names under NameEN and
 * NameZH_CN.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GeoName implements Serializable {

    @SerializedName("GeoNameId")
    public long geoNameId;
    @SerializedName("IsoCode")
    public String isoCode;
    @SerializedName("NameEN")
    public String nameEN;
    /**
     * The JSON key keeps its underscore while the Java field drops it, so search by key when
     * tracing payloads.
     */
    @SerializedName("NameZH_CN")
    public String nameZHCN;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
