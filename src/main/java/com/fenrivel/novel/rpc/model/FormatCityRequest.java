/*
 * Sends a province, city and district as three strings under capitalised keys; with Gson's default
 * settings a null field is left out of the JSON.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FormatCityRequest implements Serializable {

    
    private static final long serialVersionUID = 0L;


    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "Province")
    public String province;
    @SerializedName(value = "City")
    public String city;
    @SerializedName(value = "District")
    public String district;
}
