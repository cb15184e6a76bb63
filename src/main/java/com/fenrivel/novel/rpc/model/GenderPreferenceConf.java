/*
 * Settings for collecting gender: the label list, a collect flag, a popup interval and a popup
 * count as longs, and a required flag keyed by its field name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GenderPreferenceConf implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "gender_labels")
    public List<String> genderLabels;
    @SerializedName(value = "is_collect_gender")
    public boolean isCollectGender;
    @SerializedName(value = "popup_interval")
    public long popUpInterval;
    @SerializedName(value = "popup_times")
    public long popUpTimes;
    public boolean required;
}
