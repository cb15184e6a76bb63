package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Repeats every field of GetDeviceByMarksRequest under the same names and adds further
 * identifiers.
 */
@RpcKeep
public class GetDeviceByIdentifiersRequest implements Serializable {
	public String mc;

	public String idfa;

	public String os;

	@b_2("os_version")
	public String osVersion;

	/**
	 * Primitive int, so an unset value reads 0.
	 */
	@b_2("os_api")
	public int osApi;

	public String model;

	/**
	 * An int here but a String in GetDeviceStatusReq, so moving a value between them needs a parse
	 * or a format step.
	 */
	@b_2("app_id")
	public int appId;

	@b_2("build_serial")
	public String buildSerial;

	public String oaid;

	@b_2("google_aid")
	public String googleAid;

	public String udid;

	public String openudid;

	public String clientudid;

	@b_2("sub_os")
	public String subOs;

	@b_2("tizen_tifa")
	public String tizenTifa;

	@b_2("tizen_duid")
	public String tizenDuid;

	@b_2("macos_uuid")
	public String macosUuid;

	@b_2("macos_serial")
	public String macosSerial;

	@b_2("device_brand")
	public String deviceBrand;

	@b_2("app_trait")
	public String appTrait;

	@b_2("pico_sn")
	public String picoSn;

	@b_2("tizen_uuid")
	public String tizenUuid;

	@b_2("webos_uuid")
	public String webosUuid;

	@b_2("pc_uuid")
	public String pcUuid;

	@b_2("pc_serial")
	public String pcSerial;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
