/*
 * Carries a full set of device attributes as one JSON-mappable object. The caller fills the public
 * fields, and Gson names each one on the wire by its @SerializedName key, or by the Java field
 * name where no key is given. Only fields are declared, with no methods, so nothing checks that
 * values are present or consistent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdateDeviceFullRequest implements Serializable {
    /**
     * Fixed at zero. Java serialization compares this number when it reads an object, so changing
     * it makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String udid;
    /**
     * This is a primitive long, so a missing did key leaves 0 after Gson parsing, and that cannot
     * be told apart from an explicit zero. The same holds for every int and boolean field in this
     * class.
     */
    public long did;
    @SerializedName("is_jailbroken")
    public boolean isJailbroken;
    @SerializedName("device_init_time")
    public String deviceInitTime;
    @SerializedName("build_serial")
    public String buildSerial;
    public String region;
    @SerializedName("os_version")
    public String osVersion;
    public String os;
    @SerializedName("os_api")
    public int osApi;
    public String model;
    public String carrier;
    public String openudid;
    public String clientudid;
    @SerializedName("cpu_num")
    public String cpuNum;
    @SerializedName("disk_total")
    public String diskTotal;
    @SerializedName("mem_total")
    public String memTotal;
    public String rom;
    public String resolution;
    @SerializedName("display_density")
    public String displayDensity;
    public String language;
    @SerializedName("disk_mount_id")
    public String diskMountId;
    public String mc;
    @SerializedName("locale_language")
    public String localeLanguage;
    @SerializedName("hardware_model")
    public String hardwareModel;
    @SerializedName("tz_name")
    public String tzName;
    @SerializedName("tz_offset")
    public int tzOffset;
    public String oaid;
    public String idfa;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("build_time")
    public String buildTime;
    @SerializedName("app_trait")
    public String appTrait;
    @SerializedName("pc_uuid")
    public String pcUuid;
    @SerializedName("pc_serial")
    public String pcSerial;
    @SerializedName("macos_uuid")
    public String macosUuid;
    @SerializedName("macos_serial")
    public String macosSerial;
    @SerializedName("local_tz_name")
    public String localTzName;
    @SerializedName("mcc_mnc")
    public String mccMnc;
    @SerializedName("is_harmony")
    public boolean isHarmony;
    @SerializedName("startup_time")
    public String startupTime;
    @SerializedName("cheat_code")
    public int cheatCode;
    @SerializedName("auth_status")
    public int authStatus;
    @SerializedName("is_track_limited")
    public boolean isTrackLimited;
    @SerializedName("google_aid")
    public String googleAid;
    @SerializedName("tizen_uuid")
    public String tizenUuid;
    @SerializedName("tizen_duid")
    public String tizenDuid;
    @SerializedName("tizen_tifa")
    public String tizenTifa;
    @SerializedName("drm_provider")
    public String drmProvider;
    @SerializedName("drm_id")
    public String drmId;
    @SerializedName("mb_time")
    public String mbTime;
    @SerializedName("webos_uuid")
    public String webosUuid;
    @SerializedName("ct_uuid")
    public String ctUuid;
    /**
     * A list of Ipv6 objects. Null and an empty list differ to Gson: a null field is left out by
     * default, while an empty list is written as [].
     */
    @SerializedName("ipv6_list")
    public List<Ipv6> ipv6List;
    @SerializedName("phone_name")
    public String phoneName;
    @SerializedName("pico_sn")
    public String picoSn;
    @SerializedName("device_brand")
    public String deviceBrand;
}
