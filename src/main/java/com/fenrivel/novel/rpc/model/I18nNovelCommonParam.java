package com.fenrivel.novel.rpc.model;

import com.app.rpc.annotation.ParamField;
import com.app.rpc.annotation.UgStateProvider;
import com.app.rpc.param.ParamLocation;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class I18nNovelCommonParam implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;
    @ParamField(ParamLocation.QUERY)
    public String region;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("app_language")
    public String appLanguage;

    @ParamField(ParamLocation.QUERY)
    public String language;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("carrier_region")
    public String carrierRegion;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("app_region")
    public String appRegion;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("sys_region")
    public String sysRegion;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("sys_language")
    public String sysLanguage;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("current_region")
    public String currentRegion;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("time_zone")
    public String timeZone;

    /**
     * Fields marked HEADER use header-style names like User-Agent; keep the exact spelling and
     * case.
     */
    @ParamField(ParamLocation.HEADER)
    @SerializedName("User-Agent")
    public String userAgent;

    @ParamField(ParamLocation.HEADER)
    @SerializedName("X-Forwarded-For")
    public String forwarded;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("fake_priority_region")
    public String fakePriorityRegion;

    /**
     * Written with the I18nNovelGender serialized names, e.g. FEMALE goes out as "0".
     */
    @ParamField(ParamLocation.QUERY)
    @SerializedName("prefer_gd")
    public I18nNovelGender preferGd;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("ui_language")
    public String uiLanguage;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("mcc_mnc")
    public String mccMnc;

    @ParamField(ParamLocation.HEADER)
    @SerializedName("Sign-Res")
    public String checkSignResult;

    @ParamField(ParamLocation.HEADER)
    @SerializedName("Sign-Env")
    public String checkSignEnv;

    /**
     * Primitive, so an absent value reads as false, the same as an explicit false.
     */
    @ParamField(ParamLocation.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;

    @ParamField(ParamLocation.HEADER)
    @SerializedName("X-Xs-Web-Imgfmt")
    public String webImgFormat;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("user_language")
    public String userLanguage;

    @ParamField(ParamLocation.HEADER)
    @SerializedName("Age-Range")
    public AgeRange ageRange;

    /**
     * This is a separate key from carrier_region; both can be set, and neither overrides the
     * other.
     */
    @ParamField(ParamLocation.QUERY)
    @SerializedName("carrier_region_v2")
    public String carrierRegionV2;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("translate_debug_key")
    public String translateDebugKey;

    @ParamField(ParamLocation.QUERY)
    @SerializedName("open_translate")
    public String openTranslate;
}
