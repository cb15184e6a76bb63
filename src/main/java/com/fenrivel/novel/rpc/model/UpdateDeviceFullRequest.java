package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Request carrying a full device description; every field is public and any of them may be left
 * unassigned.
 */
@RpcKeep
public class UpdateDeviceFullRequest implements Serializable {
    /**
     * Kept fixed at zero, so adding or removing fields does not change the version Java
     * serialization checks when reading an instance back.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public String udid;
    /**
     * Unset primitives stay 0 or false, so a did of 0 cannot be told apart from one never filled
     * in.
     */
    public long did;
    @b_2("is_jailbroken")
    public boolean isJailbroken;
    @b_2("device_init_time")
    public String deviceInitTime;
    @b_2("build_serial")
    public String buildSerial;
    public String region;
    @b_2("os_version")
    public String osVersion;
    public String os;
    @b_2("os_api")
    public int osApi;
    public String model;
    public String carrier;
    public String openudid;
    public String clientudid;
    @b_2("cpu_num")
    public String cpuNum;
    @b_2("disk_total")
    public String diskTotal;
    @b_2("mem_total")
    public String memTotal;
    public String rom;
    public String resolution;
    @b_2("display_density")
    public String displayDensity;
    public String language;
    @b_2("disk_mount_id")
    public String diskMountId;
    public String mc;
    @b_2("locale_language")
    public String localeLanguage;
    @b_2("hardware_model")
    public String hardwareModel;
    @b_2("tz_name")
    public String tzName;
    /**
     * tzOffset is a primitive int, so an unset offset reads the same as an offset of 0.
     */
    @b_2("tz_offset")
    public int tzOffset;
    public String oaid;
    public String idfa;
    @b_2("app_id")
    public int appId;
    @b_2("build_time")
    public String buildTime;
    @b_2("app_trait")
    public String appTrait;
    @b_2("pc_uuid")
    public String pcUuid;
    @b_2("pc_serial")
    public String pcSerial;
    @b_2("macos_uuid")
    public String macosUuid;
    @b_2("macos_serial")
    public String macosSerial;
    @b_2("local_tz_name")
    public String localTzName;
    @b_2("mcc_mnc")
    public String mccMnc;
    @b_2("is_harmony")
    public boolean isHarmony;
    @b_2("startup_time")
    public String startupTime;
    @b_2("cheat_code")
    public int cheatCode;
    @b_2("auth_status")
    public int authStatus;
    @b_2("is_track_limited")
    public boolean isTrackLimited;
    @b_2("google_aid")
    public String googleAid;
    @b_2("tizen_uuid")
    public String tizenUuid;
    @b_2("tizen_duid")
    public String tizenDuid;
    @b_2("tizen_tifa")
    public String tizenTifa;
    @b_2("drm_provider")
    public String drmProvider;
    @b_2("drm_id")
    public String drmId;
    @b_2("mb_time")
    public String mbTime;
    @b_2("webos_uuid")
    public String webosUuid;
    @b_2("ct_uuid")
    public String ctUuid;
    /**
     * Null and an empty list are different states here; readers must check for null before
     * iterating.
     */
    @b_2("ipv6_list")
    public List<Ipv6> ipv6List;
    @b_2("phone_name")
    public String phoneName;
    @b_2("pico_sn")
    public String picoSn;
    @b_2("device_brand")
    public String deviceBrand;
}
