package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Reference fields stay null until assigned; primitive ones read 0 or false.
 */
@RpcKeep
public class Device implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    public long id;
    /**
     * These times are long here, while DeviceToken declares fields with the same names as int.
     */
    @b_2("create_time")
    public long createTime;
    @b_2("modify_time")
    public long modifyTime;
    @b_2("non_isolated_device_id")
    public long nonIsolatedDeviceId;
    public Scene scene;
    public String region;
    public String language;
    @b_2("os_api")
    public int osApi;
    @b_2("os_version")
    public String osVersion;
    @b_2("device_brand")
    public String deviceBrand;
    @b_2("device_init_time")
    public String deviceInitTime;
    /**
     * The three flags read false when unassigned, the same as an explicit false.
     */
    @b_2("is_jailbroken")
    public boolean isJailbroken;
    @b_2("is_harmony")
    public boolean isHarmony;
    @b_2("is_track_limited")
    public boolean isTrackLimited;
    public String rom;
    public String clientudid;
    public String openudid;
    public String idfa;
    public String model;
    public String resolution;
    public String os;
    public String oaid;
    @b_2("google_aid")
    public String googleAid;
    public String carrier;
    public String udid;
    public String mc;
    @b_2("local_tz_name")
    public String localTzName;
    @b_2("ipv6_list")
    public List<Ipv6> ipv6List;
    @b_2("hardware_model")
    public String hardwareModel;
    /**
     * These counts and sizes are held as String, so numeric use must parse them, and parsing can
     * fail.
     */
    @b_2("cpu_num")
    public String cpuNum;
    @b_2("disk_total")
    public String diskTotal;
    @b_2("mem_total")
    public String memTotal;
    @b_2("macos_uuid")
    public String macosUuid;
    @b_2("disk_mount_id")
    public String diskMountId;
    @b_2("macos_serial")
    public String macosSerial;
    @b_2("aliyun_uuid")
    public String aliyunUuid;
    @b_2("tizen_uuid")
    public String tizenUuid;
    @b_2("tizen_tifa")
    public String tizenTifa;
    @b_2("tizen_duid")
    public String tizenDuid;
    @b_2("startup_time")
    public String startupTime;
    @b_2("pc_uuid")
    public String pcUuid;
    @b_2("pc_serial")
    public String pcSerial;
    @b_2("webos_uuid")
    public String webosUuid;
    @b_2("pico_sn")
    public String picoSn;
    @b_2("phone_name")
    public String phoneName;
    @b_2("cheat_code")
    public int cheatCode;
    @b_2("locale_language")
    public String localeLanguage;
    @b_2("mcc_mnc")
    public String mccMnc;
    @b_2("ct_uuid")
    public String ctUuid;
    @b_2("auth_status")
    public int authStatus;
    @b_2("mb_time")
    public String mbTime;
    @b_2("build_time")
    public String buildTime;
    @b_2("app_id")
    public int appId;
    @b_2("build_serial")
    public String buildSerial;
    @b_2("display_density")
    public String displayDensity;
    @b_2("drm_id")
    public String drmId;
    @b_2("drm_provider")
    public String drmProvider;
    @b_2("corrected_tag")
    public String correctedTag;
    @b_2("app_trait")
    public String appTrait;
    /**
     * Primitive int, so an unassigned offset reads 0, the same as an explicit zero.
     */
    @b_2("tz_offset")
    public int tzOffset;
    @b_2("tz_name")
    public String tzName;
}
