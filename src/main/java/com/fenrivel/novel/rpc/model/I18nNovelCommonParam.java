/*
 * Gathers the per-request client context (region and language settings, time zone, carrier codes,
 * signature-check results and web flags) into one serializable object. Each public field is tagged
 * by @Param as either QUERY or HEADER. Gson takes each JSON key from @SerializedName where one is
 * present, so appLanguage travels as "app_language". ISCallbackRequest and InitVipOrderRequest
 * embed this object under the key "NovelCommonParam".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class I18nNovelCommonParam implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    @Param(ParamType.QUERY)
    public String region;

    @Param(ParamType.QUERY)
    @SerializedName("app_language")
    public String appLanguage;

    @Param(ParamType.QUERY)
    public String language;

    @Param(ParamType.QUERY)
    @SerializedName("carrier_region")
    public String carrierRegion;

    @Param(ParamType.QUERY)
    @SerializedName("app_region")
    public String appRegion;

    @Param(ParamType.QUERY)
    @SerializedName("sys_region")
    public String sysRegion;

    @Param(ParamType.QUERY)
    @SerializedName("sys_language")
    public String sysLanguage;

    @Param(ParamType.QUERY)
    @SerializedName("current_region")
    public String currentRegion;

    @Param(ParamType.QUERY)
    @SerializedName("time_zone")
    public String timeZone;

    /**
     * The HEADER-tagged fields use header-style keys such as "User-Agent" and "X-Forwarded-For"
     * instead of the snake_case keys of the QUERY fields.
     */
    @Param(ParamType.HEADER)
    @SerializedName("User-Agent")
    public String userAgent;

    @Param(ParamType.HEADER)
    @SerializedName("X-Forwarded-For")
    public String forwarded;

    @Param(ParamType.QUERY)
    @SerializedName("fake_priority_region")
    public String fakePriorityRegion;

    /**
     * Typed as I18nNovelGender rather than String, so Gson reads it through that enum's names "-1"
     * to "2", and any other value leaves the field null.
     */
    @Param(ParamType.QUERY)
    @SerializedName("prefer_gd")
    public I18nNovelGender preferGd;

    @Param(ParamType.QUERY)
    @SerializedName("ui_language")
    public String uiLanguage;

    @Param(ParamType.QUERY)
    @SerializedName("mcc_mnc")
    public String mccMnc;

    @Param(ParamType.HEADER)
    @SerializedName("Sign-Res")
    public String checkSignResult;

    @Param(ParamType.HEADER)
    @SerializedName("Sign-Env")
    public String checkSignEnv;

    /**
     * A primitive boolean, so it is false rather than null when the "X-Xs-From-Web" key is absent.
     */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;

    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-Web-Imgfmt")
    public String webImgFormat;

    @Param(ParamType.QUERY)
    @SerializedName("user_language")
    public String userLanguage;

    @Param(ParamType.HEADER)
    @SerializedName("Age-Range")
    public AgeRange ageRange;

    @Param(ParamType.QUERY)
    @SerializedName("carrier_region_v2")
    public String carrierRegionV2;

    @Param(ParamType.QUERY)
    @SerializedName("translate_debug_key")
    public String translateDebugKey;

    @Param(ParamType.QUERY)
    @SerializedName("open_translate")
    public String openTranslate;
}
