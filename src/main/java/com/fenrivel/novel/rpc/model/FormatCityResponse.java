/*
 * Returns the same three place names plus, for each level, a numeric code and a GeoName id as
 * longs; a level missing from the JSON leaves both numbers at 0, so 0 cannot be told apart from an
 * absent value.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FormatCityResponse implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "Province")
    public String province;
    @SerializedName(value = "City")
    public String city;
    @SerializedName(value = "District")
    public String district;
    @SerializedName(value = "ProvinceCode")
    public long provinceCode;
    @SerializedName(value = "CityCode")
    public long cityCode;
    @SerializedName(value = "DistrictCode")
    public long districtCode;
    @SerializedName(value = "ProvinceGeoNameID")
    public long provinceGeoNameID;
    @SerializedName(value = "CityGeoNameID")
    public long cityGeoNameID;
    @SerializedName(value = "DistrictGeoNameID")
    public long districtGeoNameID;
}
