/*
 * Settings for a location prompt: whether to collect location, the popup's title, content and two
 * button labels, and a toast frequency, all under snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LocationGuideConf implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Primitive boolean, so a missing is_collect_location reads as false.
     */
    @SerializedName("is_collect_location")
    public boolean isCollectLocation;
    @SerializedName("guide_popup_title")
    public String guidePopupTitle;
    @SerializedName("guide_popup_content")
    public String guidePopupContent;
    @SerializedName("guide_popup_btn_cancel")
    public String guidePopupBtnCancel;
    @SerializedName("guide_popup_btn_allow")
    public String guidePopupBtnAllow;
    /**
     * Primitive long; an absent guide_toast_frequency_day reads as 0.
     */
    @SerializedName("guide_toast_frequency_day")
    public long guideToastFrequencyDay;
}
