/*
 * Record of one medal: a long medal_id and create_time, name and description text, and three cover
 * URLs for the normal, shadow and small images, each a plain string; create_time is 0 if absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class I18nMedalData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("create_time")
    public long createTime;
    public String description;
    @SerializedName("medal_id")
    public long medalId;
    public String name;
    @SerializedName("normal_cover_url")
    public String normalCoverURL;
    @SerializedName("shadow_cover_url")
    public String shadowCoverURL;
    @SerializedName("small_cover_url")
    public String smallCoverURL;
}
