/*
 * Holds city details for an IP lookup: the city that the recommended IP resolved to, plus a city
 * name and a numeric city code under the same "City" and "CityCode" keys as IpInfo.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class IpInfoPadding implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    /**
     * 推荐的IP查询到的城市
     */
    @SerializedName("RecommendIPCity")
    public String recommendIPCity;

    /**
     * 城市名称
     */
    @SerializedName("City")
    public String city;

    /**
     * 城市代码
     */
    @SerializedName("CityCode")
    public long cityCode;
}
