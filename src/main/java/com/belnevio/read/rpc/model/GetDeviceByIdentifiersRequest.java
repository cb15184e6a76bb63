/*
 * Request carrying many identifier strings, each under its own key, plus app_id and os_api
 * integers, sent together as one JSON object.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceByIdentifiersRequest implements Serializable {

    public String idfa;
    public String mc;
    public String os;
    @SerializedName("os_version")
    public String osVersion;
    public String openudid;
    /**
     * Primitive int, so an unset app_id is still written, as 0. By default, Gson drops String
     * fields left null from its output, while app_id and os_api always appear.
     */
    @SerializedName("app_id")
    public int appId;
    public String clientudid;
    public String udid;
    @SerializedName("sub_os")
    public String subOs;
    @SerializedName("google_aid")
    public String googleAid;
    public String oaid;
    @SerializedName("build_serial")
    public String buildSerial;
    @SerializedName("macos_serial")
    public String macosSerial;
    @SerializedName("pc_uuid")
    public String pcUuid;
    @SerializedName("webos_uuid")
    public String webosUuid;
    @SerializedName("pc_serial")
    public String pcSerial;
    @SerializedName("macos_uuid")
    public String macosUuid;
    @SerializedName("device_brand")
    public String deviceBrand;
    public String model;
    /**
     * Behaves like app_id: 0 when unset, and still written out.
     */
    @SerializedName("os_api")
    public int osApi;
    @SerializedName("pico_sn")
    public String picoSn;
    @SerializedName("tizen_duid")
    public String tizenDuid;
    @SerializedName("tizen_tifa")
    public String tizenTifa;
    @SerializedName("tizen_uuid")
    public String tizenUuid;
    @SerializedName("app_trait")
    public String appTrait;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
