package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation strings here are PascalCase, unlike the snake_case used elsewhere. The object
 * fields and lists stay null and latestAdminVersion stays false until set.
 */
@RpcKeep
public class SetLocationV2Req implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;

	@b_2("DeviceInfo")
	public DeviceInfo deviceInfo;
	@b_2("BleInfos")
	public List<Bluetooth> bleInfos;
	@b_2("WifiInfos")
	public List<Wifi> wifiInfos;
	@b_2("MobileBssInfos")
	public List<MobileBssInfo> mobileBssInfos;
	@b_2("ABParams")
	public ABParams aBParams;
	@b_2("StatusParams")
	public DeviceStatusParams statusParams;
	@b_2("UploadParams")
	public UploadParams uploadParams;
	@b_2("LocateMethod")
	public String locateMethod;
	@b_2("LatestAdminVersion")
	public boolean latestAdminVersion;
	@b_2("WorldView")
	public String worldView;
	@b_2("ISOLanguage")
	public String iSOLanguage;
	@b_2("UserNetworkStats")
	public List<UserNetworkStatus> userNetworkStats;
	@b_2("LatLng")
	public LatLng latLng;
}
