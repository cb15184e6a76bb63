/*
 * Device identifier strings for a device lookup, written by Gson, with fields for several
 * platforms under snake_case keys where an annotation gives one. Only osApi and appId are ints, so
 * they default to 0; every other field is a String that stays null when unset.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceByIdentifiersRequest implements Serializable {
	public String mc;

	/**
	 * Fields with no SerializedName, such as idfa, os, model, oaid, udid, openudid and clientudid,
	 * use their Java names as JSON keys.
	 */
	public String idfa;

	public String os;

	@SerializedName("os_version")
	public String osVersion;

	@SerializedName("os_api")
	public int osApi;

	public String model;

	@SerializedName("app_id")
	public int appId;

	@SerializedName("build_serial")
	public String buildSerial;

	public String oaid;

	@SerializedName("google_aid")
	public String googleAid;

	public String udid;

	public String openudid;

	public String clientudid;

	@SerializedName("sub_os")
	public String subOs;

	@SerializedName("tizen_tifa")
	public String tizenTifa;

	@SerializedName("tizen_duid")
	public String tizenDuid;

	@SerializedName("macos_uuid")
	public String macosUuid;

	@SerializedName("macos_serial")
	public String macosSerial;

	@SerializedName("device_brand")
	public String deviceBrand;

	@SerializedName("app_trait")
	public String appTrait;

	@SerializedName("pico_sn")
	public String picoSn;

	@SerializedName("tizen_uuid")
	public String tizenUuid;

	@SerializedName("webos_uuid")
	public String webosUuid;

	@SerializedName("pc_uuid")
	public String pcUuid;

	@SerializedName("pc_serial")
	public String pcSerial;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
