/*
 * Bundles everything sent to request a location fix: device info, nearby Bluetooth, Wi-Fi and
 * mobile cell readings, test and status parameters, language and view settings, and an optional
 * coordinate pair. Its JSON keys are PascalCase, unlike the snake_case used by several other
 * models here.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SetLocationV2Req implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("DeviceInfo")
	public DeviceInfo deviceInfo;
	/**
	 * The three signal lists (Bluetooth, Wi-Fi, mobile cell) stay null rather than empty when
	 * their keys are absent, so readers must check for null before iterating.
	 */
	@SerializedName("BleInfos")
	public List<Bluetooth> bleInfos;
	@SerializedName("WifiInfos")
	public List<Wifi> wifiInfos;
	@SerializedName("MobileBssInfos")
	public List<MobileBssInfo> mobileBssInfos;
	@SerializedName("ABParams")
	public ABParams aBParams;
	@SerializedName("StatusParams")
	public DeviceStatusParams statusParams;
	@SerializedName("UploadParams")
	public UploadParams uploadParams;
	@SerializedName("LocateMethod")
	public String locateMethod;
	/**
	 * This is a primitive boolean, so a missing key reads as false, the same as an explicit false.
	 */
	@SerializedName("LatestAdminVersion")
	public boolean latestAdminVersion;
	@SerializedName("WorldView")
	public String worldView;
	@SerializedName("ISOLanguage")
	public String iSOLanguage;
	@SerializedName("UserNetworkStats")
	public List<UserNetworkStatus> userNetworkStats;
	/**
	 * The coordinate pair is an object reference and stays null when not sent, which keeps it
	 * apart from a position at zero.
	 */
	@SerializedName("LatLng")
	public LatLng latLng;
}
