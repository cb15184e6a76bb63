/*
 * Describes one registered device as a wide Gson-mapped record. It holds a numeric id and
 * timestamps, region and language, OS and hardware details, many platform-specific identifiers,
 * time-zone data and a few status codes. The fields are independent, and no method ties them
 * together.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Device implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    /**
     * id, create_time, modify_time and non_isolated_device_id are longs, so values past the int
     * limit of 2,147,483,647 fit here, unlike the int times in DeviceToken.
     */
    public long id;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("modify_time")
    public long modifyTime;
    @SerializedName("non_isolated_device_id")
    public long nonIsolatedDeviceId;
    public Scene scene;
    public String region;
    public String language;
    @SerializedName("os_api")
    public int osApi;
    @SerializedName("os_version")
    public String osVersion;
    @SerializedName("device_brand")
    public String deviceBrand;
    @SerializedName("device_init_time")
    public String deviceInitTime;
    @SerializedName("is_jailbroken")
    public boolean isJailbroken;
    @SerializedName("is_harmony")
    public boolean isHarmony;
    @SerializedName("is_track_limited")
    public boolean isTrackLimited;
    public String rom;
    public String clientudid;
    public String openudid;
    public String idfa;
    public String model;
    public String resolution;
    public String os;
    public String oaid;
    @SerializedName("google_aid")
    public String googleAid;
    public String carrier;
    public String udid;
    public String mc;
    @SerializedName("local_tz_name")
    public String localTzName;
    /**
     * The list is null when the key is absent and empty when the JSON array is empty, so callers
     * must handle both.
     */
    @SerializedName("ipv6_list")
    public List<Ipv6> ipv6List;
    @SerializedName("hardware_model")
    public String hardwareModel;
    /**
     * cpu_num, disk_total and mem_total are strings, so any arithmetic needs an explicit parse,
     * and that parse can fail on non-numeric text.
     */
    @SerializedName("cpu_num")
    public String cpuNum;
    @SerializedName("disk_total")
    public String diskTotal;
    @SerializedName("mem_total")
    public String memTotal;
    @SerializedName("macos_uuid")
    public String macosUuid;
    @SerializedName("disk_mount_id")
    public String diskMountId;
    @SerializedName("macos_serial")
    public String macosSerial;
    @SerializedName("aliyun_uuid")
    public String aliyunUuid;
    @SerializedName("tizen_uuid")
    public String tizenUuid;
    @SerializedName("tizen_tifa")
    public String tizenTifa;
    @SerializedName("tizen_duid")
    public String tizenDuid;
    @SerializedName("startup_time")
    public String startupTime;
    @SerializedName("pc_uuid")
    public String pcUuid;
    @SerializedName("pc_serial")
    public String pcSerial;
    @SerializedName("webos_uuid")
    public String webosUuid;
    @SerializedName("pico_sn")
    public String picoSn;
    @SerializedName("phone_name")
    public String phoneName;
    /**
     * cheat_code and auth_status are plain ints with no enum, so no value range is checked here;
     * absent keys read as 0.
     */
    @SerializedName("cheat_code")
    public int cheatCode;
    @SerializedName("locale_language")
    public String localeLanguage;
    @SerializedName("mcc_mnc")
    public String mccMnc;
    @SerializedName("ct_uuid")
    public String ctUuid;
    @SerializedName("auth_status")
    public int authStatus;
    @SerializedName("mb_time")
    public String mbTime;
    @SerializedName("build_time")
    public String buildTime;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("build_serial")
    public String buildSerial;
    @SerializedName("display_density")
    public String displayDensity;
    @SerializedName("drm_id")
    public String drmId;
    @SerializedName("drm_provider")
    public String drmProvider;
    @SerializedName("corrected_tag")
    public String correctedTag;
    @SerializedName("app_trait")
    public String appTrait;
    /**
     * A missing tz_offset reads as 0, the same as a real zero offset, whereas the string tz_name
     * stays null when absent.
     */
    @SerializedName("tz_offset")
    public int tzOffset;
    @SerializedName("tz_name")
    public String tzName;
}
