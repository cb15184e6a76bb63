package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Every identifier is optional. Unset String fields stay null, while appId and osApi go out as 0.
 */
@RpcKeep
public class GetDeviceByIdentifiersRequest implements Serializable {

    public String idfa;
    public String mc;
    public String os;
    @FieldAlias("os_version")
    public String osVersion;
    public String openudid;
    /**
     * This is a primitive int, so an unset app id cannot be told from an explicit 0. osApi below
     * behaves the same way.
     */
    @FieldAlias("app_id")
    public int appId;
    public String clientudid;
    public String udid;
    @FieldAlias("sub_os")
    public String subOs;
    @FieldAlias("google_aid")
    public String googleAid;
    public String oaid;
    @FieldAlias("build_serial")
    public String buildSerial;
    @FieldAlias("macos_serial")
    public String macosSerial;
    @FieldAlias("pc_uuid")
    public String pcUuid;
    @FieldAlias("webos_uuid")
    public String webosUuid;
    @FieldAlias("pc_serial")
    public String pcSerial;
    @FieldAlias("macos_uuid")
    public String macosUuid;
    @FieldAlias("device_brand")
    public String deviceBrand;
    public String model;
    @FieldAlias("os_api")
    public int osApi;
    @FieldAlias("pico_sn")
    public String picoSn;
    @FieldAlias("tizen_duid")
    public String tizenDuid;
    @FieldAlias("tizen_tifa")
    public String tizenTifa;
    @FieldAlias("tizen_uuid")
    public String tizenUuid;
    @FieldAlias("app_trait")
    public String appTrait;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
